/*
 * Handles the Yes button of the add-expense confirmation. It builds a new expense from the form,
 * gives it the next voucher number and debits its amount from setting 4358. It inserts the record,
 * updates the setting, then opens ExpenseDetailScreen for it with request code 1. The record's
 * timestamp doubles as the ID the detail screen looks up, so it must be set before the intent is
 * built.
 */
package com.veldevia.ui.sangrahana.standalone.expenses;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.SaleRecord2;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.Calendar;

final class ConfirmSaveListener implements DialogInterface.OnClickListener {

	ConfirmSaveListener(SaveExpenseListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {

		dialog.dismiss();

		// Skips the whole save while a previous one is flagged as running; the flag is cleared
		// once the detail screen has been launched.
		if (!parent.screen.isSaving) {
			parent.screen.isSaving = true;

			SaleRecord2 expense = new SaleRecord2();
			expense.setTimestamp(Calendar.getInstance().getTimeInMillis()); // id
			expense.setSku(parent.screen.onAccountField.getText().toString());
			expense.setDiscount(Float.parseFloat(parent.screen.amountField.getText().toString()));
			expense.setCreatedTime(Calendar.getInstance().getTimeInMillis());
			expense.setUpdatedTime(Calendar.getInstance().getTimeInMillis());
			expense.setQuantity(1);
			expense.setCustomer("Complete");
			expense.setSaleDate(new java.sql.Date(Calendar.getInstance().getTimeInMillis()));
			
			String voucherNumber =  ReceiptPrinter.getInstance().nextVoucherNumber(parent.screen, 4098);
			
			// The voucher number is kept in the status field; MenuActionListener later builds PDF
			// file names from it.
			expense.setStatus(voucherNumber);
			
			// 4358: cash in hand setting
			float cashInCounter = Float.parseFloat(ReceiptPrinter.getInstance().getSetting(parent.screen, 4358));
            // Saving debits the amount, e.g. a setting of "1000" and an expense of 250 leaves 750.
            // That value is rounded and stored both on the record and back into the setting.
            float newCashInCounter = cashInCounter - expense.getDiscount();
            
			expense.setTax((float)ReceiptPrinter.getInstance().roundToConfiguredPlaces(newCashInCounter)); // cash
			
			if (parent.screen.paidToField.length() != 0) {
				
				expense.setComment(parent.screen.paidToField.getText().toString());
			} else {
				expense.setComment("");
			}
			
			if (parent.screen.remarksField.length() != 0) {
				
				expense.setChannel(parent.screen.remarksField.getText().toString());
			} else {
				expense.setChannel("");
			}

			DataManager.getInstance().getDatabase().commitTransaction();
    		
			try {
				CursorItemReader.getInstance().insertRecord(37, expense);

				// Runs only if insertRecord returned normally, so the balance setting stays
				// unchanged when the insert throws.
				ReceiptPrinter.getInstance().updateItemName(
                        4358,
                        "" + ReceiptPrinter.getInstance().roundToConfiguredPlaces(newCashInCounter));
				
				
			} catch (Exception e) {
				
			}

			DataManager.getInstance().getDatabase().rollbackTransaction();
			DataManager.getInstance().getDatabase().endTransaction();
			ReceiptPrinter.getInstance().showShortToast(parent.screen, "Successfuly.");

			parent.screen.startActivityForResult(
					new Intent(parent.screen, ExpenseDetailScreen.class).putExtra("ID", expense.getTimestamp()), 1);

			parent.screen.isSaving = false;
		}
	}

	final SaveExpenseListener parent;
}
