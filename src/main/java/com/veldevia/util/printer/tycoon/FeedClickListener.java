package com.veldevia.util.printer.tycoon;

import android.view.View;

/**
 * Feeds three blank lines of paper on the connected printer.
 */
final class FeedClickListener implements View.OnClickListener {

	final TycoonPrinterManager manager;

	FeedClickListener(TycoonPrinterManager actvty) {
		manager = actvty;
	}

	@Override
	public final void onClick(View v) {
		// A failed write is only logged, like a failed test print.
		try {
			TycoonPrinterManager.bluetoothService.write(new byte[] { 10, 10, 10 });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
