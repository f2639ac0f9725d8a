/*
 * Mirrors the type dialog's checkboxes into the filter. Checking position which adds the
 * ChoiceItem at that index in payments by its code and text; unchecking removes it by code.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.content.DialogInterface;

public final class TypeMultiChoiceListener implements android.content.DialogInterface.OnMultiChoiceClickListener
{
	public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
	    // payments must list its items in the same order as the dialog's checkboxes, since which
	    // indexes it directly.
	    if (isChecked)
	    	screen.filter.addType(((ChoiceItem)screen.payments.get(which)).code, ((ChoiceItem)screen.payments.get(which)).text);
	    else
	    	screen.filter.removeType(((ChoiceItem)screen.payments.get(which)).code);
	}
	
	final MiscReportScreen screen;
	public TypeMultiChoiceListener(MiscReportScreen _screen) {
		screen = _screen;
	}
}
