/*
 * Dialog button handler that finishes the ClientChooseScreen it holds, whichever button was
 * pressed.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.DialogInterface;

final class FinishScreenDialogListener implements DialogInterface.OnClickListener {
	final ClientChooseScreen screen;

	FinishScreenDialogListener(ClientChooseScreen owner) {
		screen = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		screen.finish();
	}
}
