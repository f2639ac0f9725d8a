/*
 * Opens the Reports chooser when its view is clicked, unless the sales screen has no transaction
 * list yet.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.AlertDialog;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.text.SimpleDateFormat;

final class ReportClickListener implements View.OnClickListener {
	final AllSalesTransactions transactions;

	private ReportClickListener(AllSalesTransactions transactions) {
		this.transactions = transactions;
	}

	ReportClickListener(AllSalesTransactions transactions, byte b) {
		this(transactions);
	}

	public final void onClick(final View view) {
		final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"dd_MM_yy");
		// The date label text is read only for the toast message.
		final String dateText = this.transactions.dateLabel.getText().toString();
		// Only a null list is refused; an empty list still opens the chooser.
		if (this.transactions.transactions == null) {
			ReceiptPrinter.getInstance()
			.showShortToast(this.transactions,
					"No transactions for date " + dateText
							+ "to export..");
		} else {
			// Items come from R.array.reportasoptions, and ReportItemListener switches on their
			// positions, so reordering that array changes which action each row runs.
			final String[] items = this.transactions.getResources()
					.getStringArray(R.array.reportasoptions);
			final AlertDialog.Builder builder = new AlertDialog.Builder(
					this.transactions);
			builder.setTitle("Reports");
			builder.setItems(items, new ReportItemListener(this));
			builder.setNegativeButton("Cancel", new ReportCancelListener(this));
			builder.show();
		}
	}
}
