/*
 * Shows a loading toast and then, after a delay, opens the client chooser through
 * ClientChooseRunnable.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.os.Handler;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ClientChooseClickListener implements View.OnClickListener {

	final OrderScreen screen;

	ClientChooseClickListener(OrderScreen orderScreen) {
		screen = orderScreen;
	}

	@Override
	public final void onClick(View v) {
		ReceiptPrinter.getInstance().showShortToast(screen,
		"Please wait while loading ...");
		// A Handler created here posts to this thread's looper, so the chooser opens on the UI
		// thread 2000 ms after the tap.
		new Handler().postDelayed(new ClientChooseRunnable(this), 2000);
	}

}
