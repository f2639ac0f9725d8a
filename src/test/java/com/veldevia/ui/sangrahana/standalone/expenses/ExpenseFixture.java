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

	public static void book(String account, String paidTo, String amount){
		AddExpensesScreen form = CashRig.start(AddExpensesScreen.class, null);
		form.onAccountField.setText(account);
		form.paidToField.setText(paidTo);
		form.amountField.setText(amount);
		CashRig.click(form, "Pay");
		((AlertDialog)ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		CashRig.idle();
		shadowOf(form).getNextStartedActivity();
	}
}
