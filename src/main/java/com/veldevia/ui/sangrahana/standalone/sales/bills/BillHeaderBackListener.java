/*
 * Leaves the bill header screen through the normal back path after setting RESULT_CANCELED, so the
 * caller receives a cancelled result. The byte constructor ignores its argument.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.app.Activity;
import android.view.View;

final class BillHeaderBackListener implements View.OnClickListener {

	final BillHeaderScreen screen;

	BillHeaderBackListener(final BillHeaderScreen screen) {
		this.screen = screen;
	}

	BillHeaderBackListener(final BillHeaderScreen screen, final byte marker) {
		this(screen);
	}

	@Override
	public final void onClick(final View view) {
		screen.setResult(Activity.RESULT_CANCELED);
		screen.onBackPressed();
	}
}
