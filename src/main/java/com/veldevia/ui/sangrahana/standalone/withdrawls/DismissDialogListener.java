/*
 * Dismisses the dialog whose button it is attached to; the click does nothing else.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.content.DialogInterface;

final class DismissDialogListener implements
		DialogInterface.OnClickListener {
	final ReceiptOptionsClickListener owner;

	DismissDialogListener(ReceiptOptionsClickListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog,
			int which) {
		dialog.dismiss();
	}
}
