/*
 * Closes its dialog with dismiss(), which, unlike cancel(), does not fire the dialog's cancel
 * listener.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {
	final ReceiptOptionsClickListener holder;

	DismissListener(ReceiptOptionsClickListener holder) {
		this.holder = holder;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		dialog.dismiss();
	}
}
