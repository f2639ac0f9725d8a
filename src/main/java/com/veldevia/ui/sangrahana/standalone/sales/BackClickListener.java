/*
 * Click handler that sends the bill summary screen through its own back-press handling, so any
 * back behaviour that screen defines also applies to this button.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.view.View;

final class BackClickListener implements View.OnClickListener {
	final BillSummaryScreen screen;
	
	private BackClickListener(BillSummaryScreen screen) {
		this.screen = screen;
	}

	BackClickListener(BillSummaryScreen screen, byte b) {
		this(screen);
	}

	@Override
    public final void onClick(View view) {
        this.screen.onBackPressed();
    }
}
