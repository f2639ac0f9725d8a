/*
 * Clicking sets RESULT_CANCELED on the screen and then finishes it; setResult comes first so the
 * caller receives that result.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.app.Activity;
import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	final ChooseCommodityScreen screen;

	CancelClickListener(ChooseCommodityScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(View v) {
		screen.setResult(Activity.RESULT_CANCELED);
		screen.finish();
	}
}
