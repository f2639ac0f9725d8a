/*
 * Makes an on-screen back button behave like the device back key by calling onBackPressed on the
 * commodity price screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.view.View;

final class BackButtonListener implements
		android.view.View.OnClickListener {
	final AdjustAllCommodityPriceScreen screen;

	public final void onClick(View view) {
		screen.onBackPressed();
	}


	private BackButtonListener(AdjustAllCommodityPriceScreen Screen) {
		screen = Screen;
	}

	BackButtonListener(AdjustAllCommodityPriceScreen Screen,
			byte byte0) {
		this(Screen);
	}
}
