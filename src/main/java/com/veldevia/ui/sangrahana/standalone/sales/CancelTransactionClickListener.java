/*
 * Decides what the details screen's cancel button does. Setting 12567 must parse as true. It then
 * loads the bills whose BILL_NUMBER matches screen.lastItemCode and checks, in order, for a
 * deposit, an already-cancelled receipt and a single-item cash bill. Each case shows a message,
 * and only a transaction past all three checks opens SalesTransactionCancelScreen with request
 * code 3.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.veldevia.db.items.Bill;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class CancelTransactionClickListener
implements View.OnClickListener
{
	final TransactionDetailsScreen screen;

	CancelTransactionClickListener(TransactionDetailsScreen screen) {
		this.screen = screen;
	}

	CancelTransactionClickListener(TransactionDetailsScreen screen, byte unused) {
		this(screen);
	}

	@Override
	public final void onClick(View v) {
		if (!Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(screen, 12567))) {
            ReceiptPrinter.getInstance().showShortToast(screen, "Not allowed, Please enable @ your Sales Settings.");
			return;
		}

		ArrayList<Bill> bill = null;

		try {
			// The query runs before any check, so an exception here ends the click without a
			// message, even for deposits.
			bill = (ArrayList<Bill>)DataManager.getInstance()
				.getDatabase().queryRecords(
				screen
				, 15
				, null
				, "BILL_NUMBER=" + ReceiptPrinter.getInstance().quote(screen.lastItemCode)
				, null
				, null
				)
			;
		} catch (Exception ex) {
			return;
		}

		if (screen.transaction.getPageSize() == 2) {
            ReceiptPrinter.getInstance().showMessageDialog(null, screen, "Can't Cancel the deposit");
		}
		else if (screen.transaction.getExecuteLabel().equals("Cancelled")) {
			AlertDialog.Builder ad = new AlertDialog.Builder(screen);
			ad.setTitle(screen.getTitle().toString());
			ad.setMessage("Receipt is already canceled.");
			ad.setNeutralButton("Ok", new CancelledReceiptOkListener(this));
			ad.show();
		}
		else if (bill != null && !bill.isEmpty() && bill.get(0).getItemCount() == 1) {
			AlertDialog.Builder ad = new AlertDialog.Builder(screen);
			ad.setTitle(screen.getTitle().toString());
			ad.setMessage("Can not cancel the cash bill receipt.You can cancel bill to cancel both bill & receipt.");
			ad.setNeutralButton("Ok",new CashBillOkListener(this));
			ad.show();
		}
		else {
			Intent cancelTrans = new Intent(screen.getApplicationContext(), SalesTransactionCancelScreen.class);
			// The row id travels as text: row 42 becomes "42" under REQ_ID.
			cancelTrans.putExtra("REQ_ID", Long.toString(screen.transaction.getRowId()));
			// With this option on, a row id other than setting 12544 returns silently. An
			// updatedAt at or below setting 16667 is then refused: a setting of 5000 blocks 4000
			// or 5000 but lets 6000 through.
			if (ReceiptPrinter.getInstance().isOptionOneEnabled(screen)) {
				if (screen.transaction.getRowId() != Long.parseLong(ReceiptPrinter.getInstance().getSetting(screen, 12544))) {
					return;
				}
                if (Long.parseLong(ReceiptPrinter.getInstance().getSetting(screen, 16667)) >= (screen.transaction.getUpdatedAt())) {
                    ReceiptPrinter.getInstance().showLongToast(screen, "Can't cancel after ws sync.");
					return;
				}
			}
			screen.startActivityForResult(cancelTrans, 3);
		}
	}
}
