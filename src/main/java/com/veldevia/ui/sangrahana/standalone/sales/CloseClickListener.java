/*
 * Click handler that closes the cancel-bill screen with finish and sets no result here, so the
 * caller gets whatever result the activity already holds.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.view.View;

final class CloseClickListener implements View.OnClickListener {
	final CancelSalesBillScreen screen;
	
	private CloseClickListener(CancelSalesBillScreen screen) {
		this.screen = screen;
	}

	CloseClickListener(CancelSalesBillScreen screen, byte b) {
		this(screen);
	}

	@Override
    public final void onClick(View v) {
        this.screen.finish();
    }
}
