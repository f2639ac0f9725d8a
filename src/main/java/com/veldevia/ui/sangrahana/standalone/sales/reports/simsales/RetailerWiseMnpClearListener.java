/*
 * Click handler that empties the MNP screen's searchBox, which fires any text watcher attached to
 * it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.view.View;

class RetailerWiseMnpClearListener implements View.OnClickListener {

	final RetailerWiseMnpSIMSaleScreen screen;

	RetailerWiseMnpClearListener(RetailerWiseMnpSIMSaleScreen screen2) {
		screen = screen2;

	}

	public void onClick(View v) {
		screen.searchBox.setText("");
	}

}
