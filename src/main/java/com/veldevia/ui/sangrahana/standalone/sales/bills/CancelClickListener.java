/*
 * Click handler for ChooseCommodityScreen that closes the screen and reports a cancelled result.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.app.Activity;
import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	final ChooseCommodityScreen screen;

	CancelClickListener(ChooseCommodityScreen owner) {
		screen = owner;
	}

@Override
public final void onClick(View v) {
	// RESULT_CANCELED, so the caller sees a cancellation.
	screen.setResult(Activity.RESULT_CANCELED);
	// Finishing after setResult is what delivers the cancelled code to the activity that started
	// this screen.
	screen.finish();
}
}
