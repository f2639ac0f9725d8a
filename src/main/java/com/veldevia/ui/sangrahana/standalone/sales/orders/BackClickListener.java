/*
 * Back button handler that marks the order screen's result as cancelled and then runs its normal
 * back behaviour.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.app.Activity;
import android.view.View;

final class BackClickListener implements View.OnClickListener {

	final OrderScreen screen;

	private BackClickListener(OrderScreen orderScreen) {
		screen = orderScreen;
	}

	/**
	 * The byte argument is ignored.
	 */
	BackClickListener(OrderScreen orderScreen, byte b) {
		this(orderScreen);
	}

	@Override
	public final void onClick(View v) {
		// Setting the result before going back means a caller waiting on this screen receives
		// RESULT_CANCELED.
		screen.setResult(Activity.RESULT_CANCELED);
		screen.onBackPressed();
	}
}
