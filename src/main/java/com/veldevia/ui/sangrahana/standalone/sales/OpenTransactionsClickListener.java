package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.receivables.TransactionsTabGenerator;

/**
 * Opens today's transactions (All, Cash, Cheque tabs, All first).
 */
final class OpenTransactionsClickListener implements View.OnClickListener {
	final SalesOptionsScreen screen;

	OpenTransactionsClickListener(SalesOptionsScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(View view) {
		Intent intent = new Intent(screen, TransactionsTabGenerator.class);
		// Transactions are stored with the start of their day as DATE, so today's start selects
		// today's rows.
		intent.putExtra("KEY", ReceiptPrinter.getInstance().startOfDayMillis(System.currentTimeMillis()));
		intent.putExtra("CHECK_TYPE", 0);
		screen.startActivity(intent);
	}
}
