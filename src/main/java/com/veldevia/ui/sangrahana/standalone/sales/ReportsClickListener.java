/*
 * Opens the reports menu on SalesCashTransactions. The option labels come from the
 * transactionReportOptions array resource, and the index the user picks is passed to
 * ReportsItemListener. The position of each label in that array therefore decides which report
 * action it triggers.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.AlertDialog;
import android.view.View;

/**
 * Click listener for the reports menu
 */
final class ReportsClickListener implements View.OnClickListener {

	ReportsClickListener(

			final SalesCashTransactions transactions) {

		super();

		this.transactions = transactions;
	}

	/**
	 * Ignores the byte marker and delegates to the single-argument constructor.
	 */
	ReportsClickListener(

			final SalesCashTransactions transactions,
			final byte marker) {

		this(transactions);
	}

	@Override
	public void onClick(final View v) {
		final String[] items = transactions.getResources().getStringArray(R.array.transactionReportOptions);
		final AlertDialog.Builder builder = new AlertDialog.Builder(transactions);
		builder.setTitle("Reports");
		builder.setItems(items, new ReportsItemListener(this));
		builder.setNegativeButton("Cancel", new ReportsCancelListener(this));
		builder.show();
	}

	final SalesCashTransactions transactions;
}
