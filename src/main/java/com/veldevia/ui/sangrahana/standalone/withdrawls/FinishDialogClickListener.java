/*
 * Finishes the AddReceiptScreen it holds when the dialog button it is attached to is pressed.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.content.DialogInterface;

final class FinishDialogClickListener implements DialogInterface.OnClickListener {
	final AddReceiptScreen screen;
	
	FinishDialogClickListener(AddReceiptScreen screen) {
		this.screen = screen;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		screen.finish();
	}
}
