/*
 * Click handler that closes RetailerWiseSIMSaleScreen by calling finish on it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.view.View;

class RetailerWiseFinishListener implements View.OnClickListener {

	final RetailerWiseSIMSaleScreen screen;

	private RetailerWiseFinishListener(RetailerWiseSIMSaleScreen parentScreen) {
		screen = parentScreen;
	}

	/**
	 * The byte argument is ignored and only makes this constructor distinct from the private one.
	 */
	RetailerWiseFinishListener(RetailerWiseSIMSaleScreen parentScreen, byte unused) {
		this(parentScreen);
	}

	public void onClick(View view) {
		screen.finish();
	}

}
