package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {
	final ChooseCommodityScreen screen;

	CancelClickListener(ChooseCommodityScreen owner) {
		screen = owner;
	}

@Override
public final void onClick(View v) {
	// Result code 0 is Activity.RESULT_CANCELED, so the caller sees a cancellation.
	screen.setResult(0);
	screen.finish();
}
}
