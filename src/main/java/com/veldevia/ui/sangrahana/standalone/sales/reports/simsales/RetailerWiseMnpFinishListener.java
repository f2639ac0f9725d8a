/*
 * Click handler that closes RetailerWiseMnpSIMSaleScreen by calling finish on it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.view.View;

class RetailerWiseMnpFinishListener implements View.OnClickListener {

	final RetailerWiseMnpSIMSaleScreen screen;

	private RetailerWiseMnpFinishListener(RetailerWiseMnpSIMSaleScreen parentScreen) {
		screen = parentScreen;
	}

	/**
	 * The byte argument is ignored and only makes this constructor distinct from the private one.
	 */
	RetailerWiseMnpFinishListener(RetailerWiseMnpSIMSaleScreen parentScreen, byte unused) {
		this(parentScreen);
	}

	public void onClick(View view) {
		screen.finish();
	}

}
