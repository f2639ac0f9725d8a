/*
 * "No" button handler of the receive confirmation dialog built by ReceiveStockClickListener; it
 * only cancels that dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class ReceiveCancelListener implements DialogInterface.OnClickListener {
	final ReceiveStockClickListener parent;

	ReceiveCancelListener(final ReceiveStockClickListener receiveStockClickListener) {
		super();
		this.parent = receiveStockClickListener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}

}
