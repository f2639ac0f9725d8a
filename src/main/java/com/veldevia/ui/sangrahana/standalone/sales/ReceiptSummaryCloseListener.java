/*
 * Closes the receipt summary screen with RESULT_OK, so the activity that started it for a result
 * receives a success code. The byte-taking constructor ignores its argument and only delegates.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.Activity;
import android.view.View;

final class ReceiptSummaryCloseListener implements View.OnClickListener {
	final ReceiptSummaryScreen screen;

	ReceiptSummaryCloseListener(final ReceiptSummaryScreen screen) {
		this.screen = screen;
	}

	ReceiptSummaryCloseListener(final ReceiptSummaryScreen screen, final byte ignored) {
		this(screen);
	}

	@Override
	public final void onClick(final View view) {
		screen.setResult(Activity.RESULT_OK);
		screen.finish();
	}
}
