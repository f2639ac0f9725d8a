/*
 * Builds a shop with one product and two clients with credit limits before each test, then makes
 * three credit sales: two to C1 and one to C2. The tests drive the receivables screens to check
 * pending totals by date and by client, receipts against one bill or several, cheque and DD
 * payments, discounts and penalties, leftover credit, calculator input and cancelling a receipt.
 * The tab host's screens are built one at a time by tab(). Results pass between screens through
 * next() and returnResult() from BillingTestSupport. Bills are read back as Bill objects through
 * rows(15, ...): getChequeNo gives the BILL_ID, getBankCode the bill number shown on the form,
 * getDiscount the balance and getOwner the status.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import static com.veldevia.ui.sangrahana.standalone.sales.BillingTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldevia.db.items.Bill;
import com.veldevia.db.items.ExpenseEntry;
import com.veldevia.misc.Db;
import com.veldevia.testing.CashRig;
import com.veldevia.ui.sangrahana.standalone.common.Calculator;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.TransactionDetailsScreen;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Receivables by date and by client, receipts against one bill and over several. */
@RunWith(RobolectricTestRunner.class)
public class ReceivablesTest {
	/**
	 * Uses the dd/MM/yyyy form that the date list shows as its day.
	 */
	private final String today = new SimpleDateFormat("dd/MM/yyyy").format(new Date());

	@Before
	public void setUp() throws Exception {
		freshApp();
		shop(new Object[] { "P1", "Rice 1 Kg", 50f, 100f });
		client("C1", "Laxmi Traders", "9800000002", 1000f);
		client("C2", "City Mart", "9800000003", 1000f);
		validSeries(4097);
		// The three sales total 420 for the day: 105 + 210 from C1 (315) and 105 from C2.
		sell("C1", "2"); // 105 on credit
		sell("C1", "4"); // 210 on credit
		sell("C2", "2"); // 105 on credit
	}

	/**
	 * Home → Receivables (REQUEST SALES_SCREEN), then a tab's screen with the intent the tab host
	 * gives it (Robolectric does not run a tab host's embedded activities).
	 */
	private Activity tab(Class<? extends Activity> screen) throws Exception {
		// The tab generator is built first with REQUEST SALES_SCREEN. The screen itself then gets
		// the same extras, with no TYCOON_ID and REPORT false.
		Robolectric.buildActivity(ReceivalsTabGenerator.class, new Intent(RuntimeEnvironment.getApplication(),
				ReceivalsTabGenerator.class).putExtra("REQUEST", "SALES_SCREEN")).setup();
		Intent intent = new Intent().setClass(RuntimeEnvironment.getApplication(), screen).putExtra("REQUEST", "SALES_SCREEN")
				.putExtra("TYCOON_ID", (String) null).putExtra("REPORT", false);
		Activity tab = Robolectric.buildActivity(screen, intent).setup().get();
		// Clears the process-wide default uncaught-exception handler before idle() runs any queued
		// work.
		Thread.setDefaultUncaughtExceptionHandler(null);
		idle();
		return tab;
	}

	private static void click(Activity screen, int position) {
		ListView list = screen.findViewById(android.R.id.list);
		// Passes the row view that row() builds, so the item listener gets a real view and
		// position. idle() then runs what the click posts.
		list.performItemClick(row(list, position), position, position);
		idle();
	}

	private static int position(Activity screen, String vendor) {
		ListView list = screen.findViewById(android.R.id.list);
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			// In these lists each ExpenseEntry holds the client id in getVendor. A missing client
			// fails the test.
			if (vendor.equals(((ExpenseEntry) list.getAdapter().getItem(i)).getVendor())) {
				return i;
			}
		}
		throw new AssertionError(vendor + " not listed");
	}

	/** By Date → today → the client → the client's pending bills of the day. */
	private ClientSalesBillsListScreen clientBills(String clientId) throws Exception {
		Activity byDate = tab(SalesPendingBills.class);
		// Position 0 is today, the only day with sales.
		click(byDate, 0);
		ClientwiseSalesBillScreen clients = next(byDate);
		click(clients, position(clients, clientId));
		return next(clients);
	}

	private static Bill bill(String where) throws Exception {
		// Takes the first Bill that matches the condition.
		return (Bill) rows(15, where).get(0);
	}

	@Test
	public void pendingBillsByDateAndByClient() throws Exception {
		Activity byDate = tab(SalesPendingBills.class);
		ListView dates = byDate.findViewById(android.R.id.list);
		assertEquals(1, dates.getAdapter().getCount());
		ExpenseEntry day = (ExpenseEntry) dates.getAdapter().getItem(0);
		assertEquals(today, day.getCategory());
		// The one day listed carries all three sales: 105 + 210 + 105 = 420.
		assertEquals(420f, day.getAmount(), 0.01f);
		ClientSalesBillsListScreen c1 = clientBills("C1");
		assertEquals(2, ((ListView) c1.findViewById(android.R.id.list)).getAdapter().getCount());

		Activity byClient = tab(ClientWiseAllSalesPendingBills.class);
		ListView clients = byClient.findViewById(android.R.id.list);
		assertEquals(2, clients.getAdapter().getCount());
		// C1's total is its two bills, 105 + 210 = 315.
		assertEquals(315f, ((ExpenseEntry) clients.getAdapter().getItem(position(byClient, "C1"))).getAmount(), 0.01f);
		click(byClient, position(byClient, "C2"));
		Activity c2 = next(byClient);
		assertEquals("C2", c2.getIntent().getStringExtra("TO_TYCOON"));
		// Opening C2 passes its id and its one pending amount of 105 to the next screen.
		assertEquals(105f, c2.getIntent().getFloatExtra("AMOUNT", 0), 0.01f);
	}

	@After
	public void spinnersAsRobolectricDefault() {
		// Clears the property that payOne sets, so the spinner setting does not carry over into
		// the next test.
		System.clearProperty("robolectric.useRealSpinnerSelection");
	}

	/**
	 * The first listed bill of C1 opened for payment (Receive). Its spinners behave as on the device,
	 * telling their listener of a selection only when it changes: with Robolectric's default (on
	 * every setSelection) this screen's discount listener, which re-selects the current position,
	 * would call itself without end.
	 */
	private SalesBillSubmit payOne() throws Exception {
		ClientSalesBillsListScreen c1 = clientBills("C1");
		// Set before the click, so the payment screen's spinners are built with device-like
		// selection.
		System.setProperty("robolectric.useRealSpinnerSelection", "true");
		click(c1, 0);
		return next(c1);
	}

	/** The calculator opened from the payment screen's amount. */
	private Calculator calculatorOf(SalesBillSubmit submit) throws Exception {
		submit.findViewById(com.veldevia.R.id.simple_creditPayment_Calculator).performClick();
		idle();
		return next(submit);
	}

	@Test
	public void receiptAgainstOneBillWithTheCalculator() throws Exception {
		SalesBillSubmit submit = payOne();
		String billId = submit.bill.getChequeNo();
		float balance = submit.bill.getDiscount();
		Calculator calculator = calculatorOf(submit);
		// The calculator opens on the amount from the form, the full balance. ÷ 3 = leaves a third
		// of it.
		calculator.findViewById(com.veldevia.R.id.fourButton).performClick(); // ÷
		calculator.findViewById(com.veldevia.R.id.digit3Button).performClick();
		calculator.findViewById(com.veldevia.R.id.zeroPadButton).performClick(); // =
		calculator.findViewById(com.veldevia.R.id.calculatorReturnButton).performClick();
		returnResult(submit, calculator);
		float third = Float.parseFloat(submit.amountInput.getText().toString());
		assertEquals(balance / 3, third, 0.01f);

		// Bar button 2 submits the receipt, and the Yes answer confirms it.
		clickBar(submit, 2);
		answer(DialogInterface.BUTTON_POSITIVE);
		Activity code = next(submit); // [AC]: no code asked (setting 8462 off), OK at once
		returnResult(submit, code);

		Bill paid = bill("BILL_ID = '" + billId + "'");
		// A third is received, so two thirds of the balance stay open and the bill is still
		// Pending.
		assertEquals(balance - third, paid.getDiscount(), 0.01f);
		assertEquals("Pending", paid.getOwner());
		// One receipt gives one row of kind 17 and one row of kind 18. The group test gives two of
		// kind 18 for two bills.
		assertEquals(1, rows(17, null).size());
		assertEquals(1, rows(18, null).size());
		// The value under setting 4358 is the amount received here.
		assertEquals(third, Float.parseFloat(ReceiptPrinter.getSetting(null, 4358)), 0.01f);
		assertEquals(TransactionDetailsScreen.class.getName(), shadowOf(submit).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void calculatorHandsBackALargeAmountToTheCent() throws Exception {
		SalesBillSubmit submit = payOne();
		Calculator calculator = calculatorOf(submit);
		// The nearest float to 200000.01 is 200000.015625. Getting "200000.01" back shows the
		// amount reaches the form to the cent.
		for (int key : new int[] { com.veldevia.R.id.digit2Button, com.veldevia.R.id.zeroDigitButton, com.veldevia.R.id.zeroDigitButton,
				com.veldevia.R.id.zeroDigitButton, com.veldevia.R.id.zeroDigitButton, com.veldevia.R.id.zeroDigitButton,
				com.veldevia.R.id.DecimalPointButton, com.veldevia.R.id.zeroDigitButton, com.veldevia.R.id.second_oneDigitButton })
			calculator.findViewById(key).performClick(); // 200000.01
		calculator.findViewById(com.veldevia.R.id.calculatorReturnButton).performClick();
		returnResult(submit, calculator);
		assertEquals("200000.01", submit.amountInput.getText().toString());
	}

	@Test
	public void chequeReceiptOverTheBalance() throws Exception {
		SalesBillSubmit submit = payOne();
		String number = bill("BILL_ID = '" + submit.bill.getChequeNo() + "'").getBankCode();
		submit.paymentModeSpinner.setSelection(1); // Cheque
		submit.payerNameInput.setText("Laxmi Traders");
		submit.bankNameInput.setText("State Bank");
		submit.branchInput.setText("Pune");
		((EditText) submit.findViewById(com.veldevia.R.id.simple_creditPayment_referenceInput)).setText("004521");
		// With no discount, all of the entered amount is payment.
		submit.discountInput.setText("0");
		submit.amountInput.setText(String.valueOf(submit.bill.getDiscount() + 15));
		clickBar(submit, 2);
		// The confirm dialog names the bill by the number that getBankCode returns.
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains("Bill# : " + number));
		answer(DialogInterface.BUTTON_POSITIVE);
		returnResult(submit, next(submit));

		assertEquals(number, Db.rows("SELECT BILL_NUMBER FROM Sales_Transaction_Items").get(0)[0]);
		String[] cheque = Db.rows("SELECT CHECK_NUMBER, AMOUNT FROM Check_DD_Payments").get(0);
		assertEquals("004521", cheque[0]);
		assertEquals(submit.bill.getDiscount() + 15, Float.parseFloat(cheque[1]), 0.01f);
		// The 15 paid over the balance is kept as C1's credit.
		assertEquals(15f, Float.parseFloat(Db.rows("SELECT CREDIT_AMOUNT FROM Clients_Data WHERE TYCOON_ID = 'C1'").get(0)[0]), 0.01f);

		// Receipts -> Reports -> Mail goes to the user's mail address
		Activity receipts = tab(DateWiseAllSalesTransactions.class);
		// Earlier started activities are cleared, so the next one read is the one the Mail item
		// starts.
		shadowOf(receipts).clearNextStartedActivities();
		CashRig.click(receipts, "Reports");
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(1);
		idle();
		// The started activity carries the mail intent wrapped as EXTRA_INTENT, as a chooser does.
		Intent mail = shadowOf(receipts).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("asha@shop.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
	}

	@Test
	public void paymentFormNamesTheBill() throws Exception {
		SalesBillSubmit submit = payOne();
		String number = bill("BILL_ID = '" + submit.bill.getChequeNo() + "'").getBankCode();
		assertEquals(number, ((TextView) submit.findViewById(com.veldevia.R.id.simple_creditPayment_billTitle)).getText().toString());
	}

	@Test
	public void ddReceiptReadsDd() throws Exception {
		SalesBillSubmit submit = payOne();
		submit.paymentModeSpinner.setSelection(2); // DD
		submit.payerNameInput.setText("Laxmi Traders");
		submit.bankNameInput.setText("State Bank");
		submit.branchInput.setText("Pune");
		submit.amountInput.setText("50");
		((android.widget.DatePicker) submit.findViewById(com.veldevia.R.id.simple_creditPayment_datePicker)).updateDate(2024, 2, 15);
		clickBar(submit, 2);
		answer(DialogInterface.BUTTON_POSITIVE);
		returnResult(submit, next(submit));
		// After the code screen returns, the payment screen starts the receipt details.
		Activity details = next(submit);
		TextView mode = details.findViewById(com.veldevia.R.id.payemntTypeValue);
		assertTrue(mode.getText().toString(), mode.getText().toString().endsWith("DD"));
		TextView date = details.findViewById(com.veldevia.R.id.paidValue); // the DD's date, as the app writes dates
		assertEquals("15/03/24", date.getText().toString());
	}

	@Test
	public void receiptLargerThanThePendingAmountIsRefused() throws Exception {
		SalesBillSubmit submit = payOne();
		submit.amountInput.setText(String.valueOf(submit.bill.getDiscount() + 1));
		clickBar(submit, 2);

		// One above the pending amount puts an error on the amount field, and no receipt row is
		// written.
		assertEquals("Can not Receive more than Pending Amount.", submit.amountInput.getError().toString());
		assertEquals(0, rows(17, null).size());
	}

	@Test
	public void onePaymentSpreadOverSeveralBills() throws Exception {
		SalesGroupPayment payment = receiveAll();
		ListView list = payment.findViewById(android.R.id.list);
		assertEquals(2, list.getAdapter().getCount());
		SelectableBill second = (SelectableBill) list.getAdapter().getItem(1);
		((EditText) row(list, 1).findViewById(com.veldevia.R.id.amountPaid)).setText("100");
		float expected = ((SelectableBill) list.getAdapter().getItem(0)).getAmountPaid() + 100;
		assertEquals(expected, payment.receivedAmount, 0.01f);
		clickBar(payment, 1);
		answer(DialogInterface.BUTTON_POSITIVE);
		Activity code = next(payment);
		returnResult(payment, code);

		assertEquals(1, rows(17, null).size());
		assertEquals(2, rows(18, null).size());
		// second was read before the edit, so its amount paid is the full balance, and the bill is
		// left with that less 100.
		assertEquals(second.getAmountPaid() - 100, bill("ID = '" + second.getBillId() + "'").getDiscount(), 0.01f);
		// Only the second bill stays open. The first is paid in full.
		ArrayList open = rows(15, "TO_TYCOON = 'C1' AND BALANCE_AMOUNT > 0");
		assertEquals(1, open.size());
		assertEquals(expected, Float.parseFloat(ReceiptPrinter.getSetting(null, 4358)), 0.01f);
	}

	@Test
	public void receiveAllKeepsTheCreditItDoesNotUse() throws Exception {
		// The third bill leaves two bills open after overpay() closes one, and Receive All ticks
		// those two.
		sell("C1", "2"); // a third bill, 105
		overpay(60);

		SalesGroupPayment payment = receiveAll();
		clickBar(payment, 1);
		answer(DialogInterface.BUTTON_POSITIVE);
		returnResult(payment, next(payment));

		assertEquals(0, rows(15, "TO_TYCOON = 'C1' AND BALANCE_AMOUNT > 0").size());
		// Receive All pays both remaining bills in full and leaves the 60 of credit with C1.
		assertEquals(60f, Float.parseFloat(Db.rows("SELECT CREDIT_AMOUNT FROM Clients_Data WHERE TYCOON_ID = 'C1'").get(0)[0]), 0.01f);
	}

	@Test
	public void receiveAllContinuePaysTheBillsByDd() throws Exception {
		SalesGroupPayment payment = receiveAll();
		ListView list = payment.findViewById(android.R.id.list);
		for (int i = 0; i < 2; i++) {
			((EditText) row(list, i).findViewById(com.veldevia.R.id.amountPaid)).setText("50");
		}
		// Bar button 2 goes on to the payment-details screen instead of receiving at once.
		clickBar(payment, 2); // Continue
		SalesGroupPaymentContinue paid = next(payment);
		paid.paymentTypeSpinner.setSelection(2); // DD
		paid.bankField.setText("State Bank");
		paid.branchField.setText("Pune");
		((EditText) paid.findViewById(com.veldevia.R.id.edittext6)).setText("778812");
		clickBar(paid, 2); // Receive
		answer(DialogInterface.BUTTON_POSITIVE);
		returnResult(paid, next(paid));
		// no "Balance Mismatch": the receipt opens
		assertEquals(TransactionDetailsScreen.class.getName(), shadowOf(paid).getNextStartedActivity().getComponent().getClassName());

		for (int i = 0; i < 2; i++) {
			SelectableBill bill = (SelectableBill) list.getAdapter().getItem(i);
			// Each bill is left with its amount paid less the 50 typed on its row.
			assertEquals(bill.getAmountPaid() - 50, bill("ID = '" + bill.getBillId() + "'").getDiscount(), 0.01f);
		}
		assertEquals("778812", Db.rows("SELECT CHECK_NUMBER FROM Check_DD_Payments").get(0)[0]);
	}

	@Test
	public void creditUsedOnOneBillIsNotCountedAsCash() throws Exception {
		// The first bill is overpaid by 40, so C1 has 40 of credit. The cash value is read after
		// that receipt.
		overpay(40);
		float cash = Float.parseFloat(ReceiptPrinter.getSetting(null, 4358));

		SalesBillSubmit second = payOne(); // the other bill: the form uses the 40 of credit
		float balance = second.bill.getDiscount();
		// The other 40 of the balance comes from C1's credit, so only balance − 40 is paid in
		// cash.
		second.amountInput.setText(String.valueOf(balance - 40));
		clickBar(second, 2);
		answer(DialogInterface.BUTTON_POSITIVE);
		returnResult(second, next(second));

		assertEquals(0, rows(15, "TO_TYCOON = 'C1' AND BALANCE_AMOUNT > 0").size());
		// Cash grows by the amount paid only, not by the credit used.
		assertEquals(cash + balance - 40, Float.parseFloat(ReceiptPrinter.getSetting(null, 4358)), 0.01f);
	}

	@Test
	public void paymentAmountAfterADiscountOrPenaltyStartsFromTheBalance() throws Exception {
		SalesBillSubmit submit = payOne();
		float balance = submit.bill.getDiscount();
		submit.discountInput.setText("10");
		// A discount of 10 brings the amount down from the balance.
		assertEquals(balance - 10, Float.parseFloat(submit.amountInput.getText().toString()), 0.01f);
		submit.discountInput.setText("");
		// Clearing the discount puts the amount back at the balance.
		assertEquals(balance, Float.parseFloat(submit.amountInput.getText().toString()), 0.01f);
		submit.discountPenaltySpinner.setSelection(1); // Penalty
		// idle() lets the selection listener run before the field is typed into.
		idle();
		submit.discountInput.setText("10");
		// The same 10 as a penalty raises the amount above the balance.
		assertEquals(balance + 10, Float.parseFloat(submit.amountInput.getText().toString()), 0.01f);
	}

	/** Client C1's pending bills -> Receive All, both bills ticked. */
	private SalesGroupPayment receiveAll() throws Exception {
		ClientSalesBillsListScreen c1 = clientBills("C1");
		clickBar(c1, 1);
		// Bar button 1 opens a list dialog, and item 0 is Receive All.
		shadowOf((android.app.AlertDialog) ShadowAlertDialog.getLatestDialog()).clickOnItem(0); // Receive All
		idle();
		SalesGroupPayment payment = next(c1);
		ListView list = payment.findViewById(android.R.id.list);
		for (int i = 0; i < 2; i++) {
			((CheckBox) row(list, i).findViewById(com.veldevia.R.id.check)).setChecked(true);
		}
		return payment;
	}

	/** Pays the next bill of C1 `more` above its balance, which the client keeps as credit. */
	private void overpay(float more) throws Exception {
		SalesBillSubmit submit = payOne();
		submit.discountInput.setText("0");
		// The amount is the balance plus `more`, so `more` is left over as credit.
		submit.amountInput.setText(String.valueOf(submit.bill.getDiscount() + more));
		clickBar(submit, 2);
		answer(DialogInterface.BUTTON_POSITIVE);
		returnResult(submit, next(submit));
	}

	@Test
	public void discountOrPenaltyOnThePaymentFormClosesTheBill() throws Exception {
		float received = 0;
		String discounted = null;
		String discountedBill = null;
		float discountedBalance = 0;
		CashRig.setting(12567, "true"); // receipts may be cancelled
		for (int i = 0; i < 2; i++) { // a discount of 10 on C1's first bill, a penalty of 5 on the other, overpaid by 10
			SalesBillSubmit submit = payOne();
			String billId = submit.bill.getChequeNo();
			float balance = submit.bill.getDiscount();
			// Spinner position 0 is a discount and position 1 a penalty, so the first round
			// discounts and the second charges a penalty.
			submit.discountPenaltySpinner.setSelection(i);
			idle();
			submit.discountInput.setText(i == 0 ? "10" : "5");
			if (i == 1)
				submit.amountInput.setText(String.valueOf(Float.parseFloat(submit.amountInput.getText().toString()) + 10));
			received += Float.parseFloat(submit.amountInput.getText().toString());
			clickBar(submit, 2);
			answer(DialogInterface.BUTTON_POSITIVE);
			returnResult(submit, next(submit));
			// Either way the bill is closed: no balance left and status Complete.
			assertEquals(0f, bill("BILL_ID = '" + billId + "'").getDiscount(), 0.01f);
			assertEquals("Complete", bill("BILL_ID = '" + billId + "'").getOwner());
			// A discount is stored as a negative amount (−10) and a penalty as a positive one (5).
			assertEquals(i == 0 ? -10f : 5f, Float.parseFloat(Db.rows("SELECT PENALTY_DISCOUNT_AMOUNT FROM Sales_Transaction_Items").get(i)[0]), 0.01f);
			if (i == 0) {
				// Keeps the transaction id that the first receipt's details screen was started
				// with, so that receipt can be cancelled later.
				discounted = shadowOf(submit).getNextStartedActivity().getStringExtra("TRANSACTION_ID");
				discountedBill = billId;
				discountedBalance = balance;
			}
		}
		// The value under setting 4358 equals the sum of both amounts received.
		assertEquals(received, Float.parseFloat(ReceiptPrinter.getSetting(null, 4358)), 0.01f);

		// cancelling the discounted receipt (its details as Transactions opens them) gives its bill the whole balance back
		Activity details = CashRig.start(TransactionDetailsScreen.class, new Intent().putExtra("TRANSACTION_ID", discounted));
		CashRig.click(details, "Cancel Rcpt");
		Activity cancel = next(details);
		((Spinner) cancel.findViewById(com.veldevia.R.id.spinnerreason)).setSelection(1);
		CashRig.click(cancel, "Cancel Receipt");
		answer(DialogInterface.BUTTON_POSITIVE);
		returnResult(cancel, next(cancel));
		// Cancelling gives the bill back its whole balance from before the receipt, including the
		// 10 discount.
		assertEquals(discountedBalance, bill("BILL_ID = '" + discountedBill + "'").getDiscount(), 0.01f);
	}

	@Test
	public void calculatorBackspaceOverANegativeNumber() throws Exception {
		SalesBillSubmit submit = payOne();
		Calculator calculator = calculatorOf(submit);
		calculator.findViewById(com.veldevia.R.id.digit5Button).performClick();
		calculator.findViewById(com.veldevia.R.id.clearAllButton).performClick(); // +/-: -5
		calculator.findViewById(com.veldevia.R.id.backspaceButton).performClick(); // leaves "-"
		calculator.findViewById(com.veldevia.R.id.zeroPadButton).performClick(); // =
		// = on a lone "-" shows 0 instead of failing.
		assertEquals(0.0, Double.parseDouble(((TextView) calculator.findViewById(com.veldevia.R.id.display)).getText().toString()), 0.001);
	}

	@Test
	public void aLoneDotAsABillsAmountIsRefused() throws Exception {
		SalesGroupPayment payment = receiveAll();
		ListView list = payment.findViewById(android.R.id.list);
		((EditText) row(list, 1).findViewById(com.veldevia.R.id.amountPaid)).setText(".");
		clickBar(payment, 1);
		// A lone "." counts as a zero amount for that bill, so the payment is refused with a toast
		// and no receipt row is written.
		assertEquals("Can not take zero amount against a bill.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		assertEquals(0, rows(17, null).size());
	}
}
