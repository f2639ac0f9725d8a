/*
 * Handles the Yes button of the cancel confirmation. It marks the loaded expense as Cancelled with
 * the entered reason and remarks, credits its amount back to setting 4358 and writes both. It then
 * closes the cancel screen with RESULT_OK so that ExpenseDetailScreen reloads.
 */
package com.veldevia.ui.sangrahana.standalone.expenses;

import android.app.Activity;
import android.content.DialogInterface;

import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ConfirmCancelListener implements DialogInterface.OnClickListener {

	ConfirmCancelListener(CancelExpenseListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int whichButton) {
		dialog.dismiss();
		parent.screen.expense.setCustomer("Cancelled");
		parent.screen.expense.setRegion(parent.screen.cancelReasonField.getText().toString());
		
		// 4358: cash in hand setting
		float cashInCounter = Float.parseFloat(ReceiptPrinter.getInstance().getSetting(parent.screen, 4358));
        // Cancelling reverses the debit made at save time, e.g. a setting of "750" and an expense
        // of 250 gives 1000.
        float newCashInCounter = cashInCounter + parent.screen.expense.getDiscount();
        
		parent.screen.expense.setTax((float)ReceiptPrinter.getInstance().roundToConfiguredPlaces(newCashInCounter)); // cash
		
		if (parent.screen.remarksField.length() != 0) {
			
			parent.screen.expense.setChannel(parent.screen.remarksField.getText().toString());
		} else {
			parent.screen.expense.setChannel("");
		}
		
		// Names the columns passed to updateRecord for the row matched by the ID clause.
		String fieldNames[] = {"STATUS", "REASON", "DESCRIPTION", "CASH_IN_HAND"};

		try {
			
			CursorItemReader.getInstance().updateRecord(
					37, 
					fieldNames, 
					parent.screen.expense, 
					"ID = " + parent.screen.expenseId,
					false);

			// Runs only if updateRecord returned normally, so the setting changes only when the
			// record write did not throw.
			ReceiptPrinter.getInstance().updateItemName(
                    4358,
                    "" + ReceiptPrinter.getInstance().roundToConfiguredPlaces(newCashInCounter));
				
		} catch (Exception e) {
		}
		
		ReceiptPrinter.getInstance().showShortToast(parent.screen, "Expense cancelled successfuly.");
		parent.screen.setResult(Activity.RESULT_OK);
		parent.screen.finish();
	}

	final CancelExpenseListener parent;
}
