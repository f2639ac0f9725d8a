/*
 * Click handler that closes MonthlyLedgerSIMAndCurrencyScreen by calling finish on it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.view.View;

final class MonthlyLedgerFinishListener implements
		View.OnClickListener {

	final MonthlyLedgerSIMAndCurrencyScreen screen;

	private MonthlyLedgerFinishListener(
			MonthlyLedgerSIMAndCurrencyScreen parentScreen) {
		screen = parentScreen;
	}

	/**
	 * The byte argument is ignored and only makes this constructor distinct from the private one.
	 */
	MonthlyLedgerFinishListener(
			MonthlyLedgerSIMAndCurrencyScreen parentScreen, byte unused) {
		this(parentScreen);
	}

	public final void onClick(View view) {
		screen.finish();
	}

}
