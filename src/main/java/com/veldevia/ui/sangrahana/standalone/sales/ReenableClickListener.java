/*
 * No handler for the cancel-bill confirmation. It makes the button clickable again and cancels the
 * dialog, undoing the setClickable(false) done before the dialog was shown.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;
import android.view.View;

final class ReenableClickListener implements DialogInterface.OnClickListener
{
	final CancelBillClickListener parent;
	private final View view;
	
	ReenableClickListener(CancelBillClickListener parent, View view) {
		this.parent = parent;
		this.view = view;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int id) {
        this.view.setClickable(true);
        dialog.cancel();
    }
}
