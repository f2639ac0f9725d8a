/*
 * Cancel button handler for the bill options list. It dismisses the dialog, so none of the listed
 * options runs.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

final class DismissDialogListener implements DialogInterface.OnClickListener
{
	final ShowOptionsClickListener parent;
	
	DismissDialogListener(ShowOptionsClickListener parent) {
		this.parent = parent;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int id)
    {
        dialog.dismiss();
    }
}
