/*
 * Guards the cancellation of a sales bill shown on the SalesBillDetails screen, which acts as the
 * Context for settings lookups, toasts, dialogs and the activity launch. A click first checks that
 * cancelling is enabled in settings. It then stops if the bill is already cancelled. Next it
 * counts the bill's receipts that have no matching rows in a second query. Only when no pending
 * receipts block it, and the optional last-bill and sync-time checks pass, does it start
 * CancelSalesBillScreen for a result.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.veldevia.db.items.OrderRecord;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.List;

/**
 * Simple click listener for a bill cancel button
 */
final class CancelBillClickListener2 implements View.OnClickListener {

	CancelBillClickListener2(

			final SalesBillDetails bill) {

		super();
		this.bill = bill;
	}

	/**
	 * Ignores the byte marker and delegates to the single-argument constructor.
	 */
	CancelBillClickListener2(

			final SalesBillDetails bill,
			final byte marker) {

		this(bill);
	}

	@Override
	public final void onClick(final View v) {

		ReceiptPrinter.getInstance();
		// Boolean.parseBoolean yields true only for the text "true" in any letter case, so a null
		// or any other value of setting 12567 blocks cancellation with a toast.
		if (!Boolean.parseBoolean(ReceiptPrinter.getSetting(bill, 12567))) {
			ReceiptPrinter.getInstance().showShortToast(bill, "Not allowed, Please enable @ your Sales Settings.");
		} else {
			// The owner comparison is exact and case-sensitive, so only the text "Cancelled" leads
			// to the informational dialog.
			if (bill.bill.getOwner().equals("Cancelled")) {
				final AlertDialog.Builder builder = new AlertDialog.Builder(bill);
				builder.setTitle(bill.getTitle().toString());
				builder.setMessage("Bill is already Canceled.");
				builder.setNeutralButton("Ok", new CancelBillDialogListener(this));
				builder.show();
			} else {
				// Starts as an empty list so the loop below has something to read even when the
				// query throws before assigning.
				List<OrderRecord> iReceiptDetails = new ArrayList<OrderRecord>();
				try {
					// Fetches table 18 rows whose BILL_ID equals the bill id, quoted through
					// ReceiptPrinter.quote before being placed in the filter text.
					iReceiptDetails =
							DataManager.
									getInstance().
									getDatabase().
									queryRecords(bill, 18,
											null, "BILL_ID = " + ReceiptPrinter.getInstance().quote(bill.billId), null, null);
				} catch (final Exception e) {
					// traces
					e.printStackTrace();
				}
				// initially receipt count is empty
				int iReceiptCount = 0;
				// only if receipt details are available
				if (iReceiptDetails != null) {
					// counter to traverse through the list
					int nCounter = 0;
					// loop until exhausted
					while (nCounter < iReceiptDetails.size()) {
						// For each receipt, table 17 is queried for rows whose TRANSACTION_ID
						// equals the receipt's code and whose TYPE is 3.
						List<?> m_iReceiptDetailsItems;
						// try query against excepts
						try {
							// get cursor item reader instance
							m_iReceiptDetailsItems =
									DataManager.
											getInstance().
											getDatabase().
											queryRecords(bill, 17,
													null, "TRANSACTION_ID = " +
															ReceiptPrinter.getInstance().quote(iReceiptDetails.get(nCounter).getCode()) +
															" AND TYPE = 3", null, null);
						}
						// catch any exceptions
						catch (final Exception exception) {
							exception.printStackTrace();
							m_iReceiptDetailsItems = null;
						}

						nCounter++;
						// A null result or an empty list, meaning no matching rows, counts as
						// pending.
						if (m_iReceiptDetailsItems == null || m_iReceiptDetailsItems.isEmpty()) {
							// a failed lookup or a receipt with no cancellation rows counts as pending
							iReceiptCount++;
						}
					}
				}
				// check for pending receipts
				if (iReceiptCount > 0 && bill.bill.getItemCount() == 2) {
					// Blocks only when the pending count is above zero and the item count is
					// exactly 2. For example, three receipts where one has no matching rows give a
					// count of 1, and with an item count of 2 this dialog appears instead of the
					// cancel screen.
					final AlertDialog.Builder builder = new AlertDialog.Builder(bill);
					builder.setTitle(bill.getTitle().toString());
					builder.setMessage("Can not cancel. You have to cancel receipts against this bill first.");
					builder.setNeutralButton("Ok", new ReceiptsPendingDialogListener(this));
					builder.show();
				} else {
					// The cheque number is passed as a string extra, and concatenating it with ""
					// turns a null into the text "null".
					final Intent intent = new Intent(bill, CancelSalesBillScreen.class);
					intent.putExtra("BILL_ID", bill.bill.getChequeNo() + "");
					// With option one on, either check below can end onClick with a long toast
					// before the launch.
					if (ReceiptPrinter.getInstance().isOptionOneEnabled(bill)) {
						// Only the bill whose cheque number equals the value stored in setting
						// 12549 may be cancelled.
						if (!bill.bill.getChequeNo().equals(ReceiptPrinter.getInstance().getSetting(bill, 12549))) {
							ReceiptPrinter.getInstance().showLongToast(bill, "Can cancel only the last bill.");
							return;
						} else if (Long.parseLong(ReceiptPrinter.getInstance().getSetting(bill, 16667)) >= bill.bill.getUpdateTime()) {
							ReceiptPrinter.getInstance().showLongToast(bill, "Can't cancel after ws sync.");
							return;
						}
					}
					// Request code 2 is the value the bill screen receives back in
					// onActivityResult for this launch.
					bill.startActivityForResult(intent, 2);
				}

			}
		}
	}

	final SalesBillDetails bill;
}
