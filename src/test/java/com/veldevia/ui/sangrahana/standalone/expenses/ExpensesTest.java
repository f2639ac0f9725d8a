/*
 * Tests expense booking on Robolectric. openBookingForm and book walk the real screens from the
 * Expenses list through Add New, Pay and its confirmation, into the detail screen. Each started
 * intent is followed by hand, because nothing launches activities under the test. onlyExpense
 * reads table 37 back and requires exactly one row. Setting 4358 is seeded at 500 before each
 * test, and every test checks it against that start.
 */
package com.veldevia.ui.sangrahana.standalone.expenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import java.io.File;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import com.veldevia.db.items.SaleRecord2;
import com.veldevia.testing.CashRig;
import com.veldevia.util.printer.PrinterRouter;

/** Expenses: book one out of cash, its voucher as PDF and print, cancel it. */
@RunWith(RobolectricTestRunner.class)
public class ExpensesTest {
	@Before
	public void setUp() throws Exception {
		CashRig.behindTheGate();
		// Every amount check below is measured from this 500.
		CashRig.setting(4358, "500");
	}

	/** Expenses list → Add New → the booking form, as the list opens it. */
	private static AddExpensesScreen openBookingForm(){
		ExpensesListScreen list = CashRig.start(ExpensesListScreen.class, null);
		CashRig.click(list, "Add New");
		// Reads the intent the list asked to start. The class check fails here, rather than later
		// with a misleading screen.
		Intent next = shadowOf(list).getNextStartedActivity();
		assertEquals(AddExpensesScreen.class.getName(), next.getComponent().getClassName());
		return CashRig.start(AddExpensesScreen.class, next);
	}

	/** Books an expense through the form and returns the detail screen it opens. */
	private static ExpenseDetailScreen book(String account, String paidTo, String amount){
		AddExpensesScreen form = openBookingForm();
		form.onAccountField.setText(account);
		form.paidToField.setText(paidTo);
		form.amountField.setText(amount);
		// Remarks are always filled in, so only account, payee and amount differ between calls.
		form.remarksField.setText("paid in cash");
		CashRig.click(form, "Pay");
		((AlertDialog)ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Lets the save finish before the started detail intent is read.
		CashRig.idle();
		Intent detail = shadowOf(form).getNextStartedActivity();
		assertEquals(ExpenseDetailScreen.class.getName(), detail.getComponent().getClassName());
		return CashRig.start(ExpenseDetailScreen.class, detail);
	}

	private static SaleRecord2 onlyExpense(Activity a) throws Exception {
		// Exactly one row is required, so any duplicate save or leftover from setup fails the
		// test.
		ArrayList rows = CashRig.rows(a, 37, null);
		assertEquals(1, rows.size());
		return (SaleRecord2)rows.get(0);
	}

	@Test
	public void bookedExpenseIsStoredAndTakenFromCashInHand() throws Exception {
		ExpenseDetailScreen detail = book("Rent", "Landlord", "120.50");
		SaleRecord2 row = onlyExpense(detail);
		assertEquals("Rent", row.getSku());
		assertEquals("Landlord", row.getComment());
		// The amount is stored in the discount field of the row.
		assertEquals(120.5f, row.getDiscount(), 0.001f);
		assertEquals("Complete", row.getCustomer());
		// The row records the balance left: 500 - 120.50 = 379.50, which also matches setting 4358
		// on the next line.
		assertEquals(379.5f, row.getTax(), 0.001f);
		assertEquals(379.5f, Float.parseFloat(CashRig.setting(detail, 4358)), 0.001f);
		// The detail screen is keyed by the row's timestamp.
		assertEquals(row.getTimestamp(), detail.expenseId);
		assertEquals("Rent", detail.onAccountView.getText().toString());
	}

	@Test
	public void expenseWithoutAmountIsRefused() throws Exception {
		AddExpensesScreen form = openBookingForm();
		form.onAccountField.setText("Rent");
		form.paidToField.setText("Landlord");
		CashRig.click(form, "Pay");
		// A missing amount is refused before any confirmation dialog is shown.
		assertNull(ShadowDialog.getLatestDialog());
		assertEquals("Please enter Expense Amount.", form.amountField.getError().toString());
		// With nothing saved, CashRig.rows gives null here, not an empty list.
		assertNull(CashRig.rows(form, 37, null));
		assertEquals(500f, Float.parseFloat(CashRig.setting(form, 4358)), 0.001f);
	}

	@Test
	public void voucherIsExportedAsPdfAndPrinted() throws Exception {
		ExpenseDetailScreen detail = book("Rent", "Landlord", "120.50");
		SaleRecord2 row = onlyExpense(detail);
		CashRig.click(detail, "More");
		CashRig.chooseItem("Export PDF");
		// The voucher is expected under the folder held in setting 16658, in Expenses/, named by
		// the row's status and the account.
		File pdf = new File(CashRig.setting(detail, 16658) + "/Expenses/" + row.getStatus() + "_Rent.pdf");
		// The dialog is null until the export starts, so this waits for it to appear and then
		// close before the file is read.
		CashRig.until(() -> detail.progressDialog != null && !detail.progressDialog.isShowing());
		assertTrue(pdf + " not written", pdf.isFile());
		String text = CashRig.pdfText(pdf);
		assertTrue(text, text.contains("Rent") && text.contains("Landlord") && text.contains("120.50"));
		assertTrue(shadowOf((AlertDialog)ShadowDialog.getLatestDialog()).getMessage().toString().startsWith("Exported Successfully"));

		// Setting 16696 and connect make the print go to the log tag read below.
		CashRig.setting(16696, "1");
		PrinterRouter.connect(detail, null);
		// Clearing the log makes entry 0 the voucher's output rather than earlier logging.
		ShadowLog.clear();
		CashRig.click(detail, "More");
		CashRig.chooseItem("Print voucher");
		String printed = ShadowLog.getLogsForTag("EPSONPrinter").get(0).msg;
		assertTrue(printed, printed.contains("EXPENSE VOUCHER") && printed.contains("Rent") && printed.contains("120.50"));
	}

	@Test
	public void cancelledExpenseGivesItsCashBackAndCannotBeCancelledTwice() throws Exception {
		ExpenseDetailScreen detail = book("Rent", "Landlord", "120.50");
		CashRig.click(detail, "More");
		CashRig.chooseItem("Cancel expense");
		Intent cancel = shadowOf(detail).getNextStartedActivity();
		assertEquals(CancelExpenseScreen.class.getName(), cancel.getComponent().getClassName());
		CancelExpenseScreen screen = CashRig.start(CancelExpenseScreen.class, cancel);
		CashRig.click(screen, "Cancel");
		// An empty reason must not close the screen, so no result activity is started.
		assertNull("a cancel without reason must be refused", shadowOf(screen).getNextStartedActivity());
		assertEquals("Please enter Cancel Reson.", screen.cancelReasonField.getError().toString());
		screen.cancelReasonField.setText("Booked twice");
		CashRig.click(screen, "Cancel");
		((AlertDialog)ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		CashRig.idle();
		// After Yes, the screen finishes with RESULT_OK, which is what the detail screen reacts
		// to.
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		SaleRecord2 row = onlyExpense(detail);
		assertEquals("Cancelled", row.getCustomer());
		assertEquals("Booked twice", row.getRegion());
		// The cash comes back: 379.50 + 120.50 = 500.
		assertEquals(500f, Float.parseFloat(CashRig.setting(detail, 4358)), 0.001f);

		// Delivers the cancel screen's result, so the detail screen reloads and shows the reason.
		shadowOf(detail).receiveResult(cancel, Activity.RESULT_OK, null);
		CashRig.idle();
		assertEquals(View.VISIBLE, detail.reasonLayout.getVisibility());
		assertEquals("Booked twice", detail.reasonView.getText().toString());
		CashRig.click(detail, "More");
		CashRig.chooseItem("Cancel expense");
		// A second cancel starts no screen and explains why in a dialog instead.
		assertNull(shadowOf(detail).getNextStartedActivity());
		assertEquals("Expense is already canceled.",
				shadowOf((AlertDialog)ShadowDialog.getLatestDialog()).getMessage().toString());
	}
}
