/*
 * Closes the deposit detail screen when its view is clicked, returning to the activity beneath it
 * on the back stack.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.view.View;

final class FinishClickListener implements View.OnClickListener {

	final DepositDetailScreen screen;

	FinishClickListener(DepositDetailScreen ordersdetailscreen) {
		screen = ordersdetailscreen;
	}

	@Override
	public final void onClick(View v) {
		screen.finish();
	}

}
