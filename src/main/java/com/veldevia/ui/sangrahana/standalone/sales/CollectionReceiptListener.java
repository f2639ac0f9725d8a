/*
 * Builds a plain-text collection receipt for the day's sales rows and sends it to the receipt
 * printer. The text has a date line, a name and amount line for each listed row, then a count and
 * a total, and ends with the owner's display name and a thank-you. Status messages from the
 * printer come back to PrinterStatusHandler3, which shows them as toasts on the sales screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Listener to print Collection Receipt
 */
final class CollectionReceiptListener implements
		android.content.DialogInterface.OnClickListener {
	AllSalesTransactions transactions;

	CollectionReceiptListener(final AllSalesTransactions transactions) {
		this.transactions = transactions;
	}

	public final void onClick(final DialogInterface dialog,
			final int which) {
		final StringBuffer stringBuffer = new StringBuffer();
		stringBuffer.append("Date : ");
		final SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"dd/MM/yy");
		// transactionDate is taken as epoch milliseconds, since Date(long) reads it that way, and
		// printed as day/month/two-digit year.
		final Date date = new Date(this.transactions.transactionDate);
		stringBuffer.append(simpleDateFormat.format(date));
		stringBuffer.append("\n");
		stringBuffer.append("-----------------------");
		stringBuffer.append("\n");
		stringBuffer.append(" Name");
		stringBuffer.append("    ");
		stringBuffer.append("Amount");
		stringBuffer.append("\n");
		stringBuffer.append("-----------------------");
		stringBuffer.append("\n");
		float total = 0.0f;
		for (int i = 0; i < this.transactions.transactions.size(); ++i) {
			final OrderFormSettings saleOrderFormSettings = (OrderFormSettings) this.transactions.transactions
					.get(i);
			// Rows whose page size is 3 get no line and add nothing to the total, but the
			// Collections count below still includes them.
			if (saleOrderFormSettings.getPageSize() != 3) {
				// Email values longer than ten characters are cut to their first nine, so a
				// twelve-character value prints nine characters.
				if (saleOrderFormSettings.getEmail().length() > 10) {
					stringBuffer.append(saleOrderFormSettings.getEmail()
							.substring(0, 9));
				} else {
					stringBuffer.append(saleOrderFormSettings.getEmail());
				}
				stringBuffer.append("   ");
				ReceiptPrinter.getInstance();
				stringBuffer.append(""
						+ ReceiptPrinter.formatCurrency(transactions,
								saleOrderFormSettings.getQuantityRatio()));
				stringBuffer.append("\n");
				// Adds the same quantity ratio shown on the line, as a float.
				total += saleOrderFormSettings.getQuantityRatio();
			}
		}
		stringBuffer.append("-----------------------");
		stringBuffer.append("\n");
		final StringBuilder collectionsLine = new StringBuilder(
				"Collections: ");
		stringBuffer.append(collectionsLine.append(
				this.transactions.transactions.size()).toString());
		stringBuffer.append("\n");
		final StringBuilder collectedLine = new StringBuilder("Collected: ");
		ReceiptPrinter.getInstance();
		stringBuffer.append(collectedLine.append(
				ReceiptPrinter.formatCurrency(transactions, total)).toString());
		stringBuffer.append("\n");
		ReceiptPrinter.getInstance();
		final Tycoon tycoon = ReceiptPrinter
				.getOwnerTycoon(this.transactions);
		// Owner names longer than 26 characters print only their first 25.
		if (tycoon.getDisplayName().length() > 26) {
			stringBuffer.append(tycoon.getDisplayName().substring(0, 25));
		} else {
			stringBuffer.append(tycoon.getDisplayName());
		}
		stringBuffer.append("   - Thank you");
		ReceiptPrinter.getInstance();
		// PrinterStatusHandler3 gets the printer's status codes for this print job and turns them
		// into toasts.
		ReceiptPrinter.printReport(transactions,
				stringBuffer.toString(), new PrinterStatusHandler3(this));
	}
}
