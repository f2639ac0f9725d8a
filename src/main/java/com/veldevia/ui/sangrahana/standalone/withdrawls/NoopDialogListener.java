/*
 * Does nothing on click, so the No button of the withdraw confirmation only closes the dialog,
 * which AlertDialog buttons do by default.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.content.DialogInterface;

final class NoopDialogListener implements DialogInterface.OnClickListener {
	final SubmitWithdrawListener owner;

	NoopDialogListener(SubmitWithdrawListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
	}
}
