package com.veldevia.ui.sangrahana.standalone.expenses;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;

import org.robolectric.shadows.ShadowDialog;

import com.veldevia.testing.CashRig;

/** Expenses booked through the Book Expense form (Pay, then Yes), for the report tests. */
public final class ExpenseFixture {
	private ExpenseFixture(){
	}

	/** Books the expense; returns its id. */
	public static long book(String account, String paidTo, String amount){
		AddExpensesScreen form = CashRig.start(AddExpensesScreen.class, null);
		form.onAccountField.setText(account);
		form.paidToField.setText(paidTo);
		form.amountField.setText(amount);
		CashRig.click(form, "Pay");
		((AlertDialog)ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		CashRig.idle();
		return shadowOf(form).getNextStartedActivity().getLongExtra("ID", 0);
	}

	/** Cancels the expense through the Cancel Expense screen (reason typed, Cancel, Yes). */
	public static void cancel(long id, String reason){
		CancelExpenseScreen screen = CashRig.start(CancelExpenseScreen.class, new android.content.Intent().putExtra("ID", id));
		screen.cancelReasonField.setText(reason);
		CashRig.click(screen, "Cancel");
		((AlertDialog)ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		CashRig.idle();
	}
}
