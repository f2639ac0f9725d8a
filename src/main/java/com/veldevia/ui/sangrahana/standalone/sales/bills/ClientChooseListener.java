/*
 * Shows a short loading toast, then opens the client chooser after a 2000 ms delay. The
 * no-argument Handler posts to the calling thread's looper, which is the UI thread for a click.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.os.Handler;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ClientChooseListener implements View.OnClickListener {
	final BillHeaderScreen screen;

	ClientChooseListener(BillHeaderScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(final View v) {
		ReceiptPrinter.getInstance().showShortToast(screen,
				"Please wait while loading ...");
		new Handler().postDelayed(new ClientChooseRunnable(this), 2000);
	}
}
