/*
 * Click handler that empties the screen's searchBox; any text watcher on that box then runs with
 * empty text.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.view.View;

final class RetailerWiseClearListener implements
		android.view.View.OnClickListener {
	final RetailerWiseSIMSaleScreen screen;

	RetailerWiseClearListener(RetailerWiseSIMSaleScreen parentScreen) {
		screen = parentScreen;
	}

	public final void onClick(View view) {
		screen.searchBox.setText("");
	}
}
