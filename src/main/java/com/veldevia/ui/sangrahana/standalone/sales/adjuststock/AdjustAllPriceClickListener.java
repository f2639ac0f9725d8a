/*
 * Starts a new SaveChangesTask for the price-adjustment screen on each click of the attached view,
 * because an AsyncTask instance can be executed only once.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.view.View;

final class AdjustAllPriceClickListener implements android.view.View.OnClickListener {

	public final void onClick(View v) {
		new SaveChangesTask(screen, (byte)0).execute(new Void[0]);

	}

	private AdjustAllPriceClickListener(AdjustAllCommodityPriceScreen screen) {
		this.screen = screen;
	}

	// the byte argument only selects this package-visible constructor
	AdjustAllPriceClickListener(AdjustAllCommodityPriceScreen screen, byte marker) {
		this(screen);
	}

	final AdjustAllCommodityPriceScreen screen;

}
