/*
 * Keeps the filter's status set in step with the status dialog's checkboxes. Checking entry which
 * adds statusNames[which] as both key and value; unchecking removes it by that name.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.content.DialogInterface;

public final class StatusMultiChoiceListener implements android.content.DialogInterface.OnMultiChoiceClickListener
{
	final MiscReportScreen screen;
	public StatusMultiChoiceListener(MiscReportScreen _screen) {
		screen = _screen;
	}
	
	public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
		// statusNames must be indexed in the same order as the dialog's items.
		if (isChecked)
			screen.filter.addStatus((String)screen.statusNames[which], (String)screen.statusNames[which]);
		else
			screen.filter.removeStatus((String)screen.statusNames[which]);
	}
	
}
