/*
 * Cancel button of the export menu built by ExportButtonClickListener; pressing it only dismisses
 * the menu dialog without choosing an item.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.DialogInterface;

/*package*/ final class DismissDialogListener implements DialogInterface.OnClickListener
{
	final ExportButtonClickListener menu;
	
	DismissDialogListener (ExportButtonClickListener menu)
	{
		this.menu = menu;
	}
	
	public final void onClick(DialogInterface dialog, int index)
	{
		dialog.dismiss();
	}
}
