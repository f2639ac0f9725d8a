/*
 * Runs when the splash delay ends: loads commodities through ReceiptPrinter for the splash screen,
 * then finishes it with RESULT_OK.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.app.Activity;

import com.veldevia.R;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class SplashDelayTask implements Runnable {
	final SplashScreen owner;
	
	SplashDelayTask(SplashScreen owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		ReceiptPrinter receiptPrinter = ReceiptPrinter.getInstance();
		receiptPrinter.loadCommodities(owner, true, null);

		owner.setResult(Activity.RESULT_OK);
		owner.finish();

		// Called right after finish so the exit uses the slide animations instead of the default
		// transition.
		owner.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
	}
}
