/*
 * Drives the details screen of one receipt of 50 through Robolectric: exporting it as a PDF,
 * sending it by SMS and printing it, cancelling it through the cancel screen and the code-ask
 * screen, and refusing to cancel a cash bill's receipt. setUp must run in its order: the gate, the
 * voucher series, setting 4358 at "500", a client with stock, a bare Activity as host, a saved
 * bill, then a receipt against that bill. Each test opens TransactionDetailsScreen by
 * TRANSACTION_ID through details(). bill() reads the bill row again on each call, so an assertion
 * after a cancellation sees the stored values rather than an earlier object.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.Spinner;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import com.veldevia.db.items.Bill;
import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.testing.CashRig;
import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.bills.BillFixture;
import com.veldevia.util.printer.PrinterRouter;

/** A receipt's details: share, export and print it, cancel it with a reason. */
@RunWith(RobolectricTestRunner.class)
public class ReceiptsTest {
	/**
	 * Bare host activity, used only as the context that the fixture saves and the row queries run
	 * against.
	 */
	private Activity billing;
	private String billId;
	private String receiptId;

	@Before
	public void setUp() throws Exception {
		CashRig.behindTheGate();
		CashRig.voucherSeriesSet();
		CashRig.setting(4358, "500");
		BillFixture.clientAndStock(50);
		billing = Robolectric.buildActivity(Activity.class).setup().get();
		BillFixture.saveBill(billing, 2, false);
		// Saving the bill starts a screen whose intent carries the new BILL_ID, so the id is read
		// from the next started activity right after saveBill, before anything else is started.
		billId = shadowOf(billing).getNextStartedActivity().getStringExtra("BILL_ID");
		// A receipt of 50 against that bill; its id is what each test hands to details().
		receiptId = BillFixture.receipt(billing, billId, 50);
	}

	private TransactionDetailsScreen details(String transactionId){
		// Robolectric does not open activities that are only started, so the screen is built
		// directly with an intent naming the transaction.
		return CashRig.start(TransactionDetailsScreen.class, new Intent().putExtra("TRANSACTION_ID", transactionId));
	}

	private Bill bill() throws Exception {
		// Fetched afresh by BILL_ID on each call; get(0) throws if the query returns no row.
		return (Bill)CashRig.rows(billing, 15, "BILL_ID=\"" + billId + "\"").get(0);
	}

	@Test
	public void receiptIsExportedAsPdfSentBySmsAndPrinted() throws Exception {
		TransactionDetailsScreen details = details(receiptId);
		OrderFormSettings receipt = details.transaction;
		assertEquals("R1", receipt.getDisplayName());
		// After the receipt of 50 the bill reads 70; the cancel test expects 120, the same 50
		// added back.
		assertEquals(70f, bill().getDiscount(), 0.001f);
		// The 500 written in setUp plus the 50 received gives 550.
		assertEquals(550f, Float.parseFloat(CashRig.setting(details, 4358)), 0.001f);

		CashRig.click(details, "More");
		CashRig.chooseItem("Export PDF");
		// The expected path joins the directory held in setting 16658, a Receipts folder, and a
		// sanitized name built from display name, client and formatted update date. If any part
		// differs from the screen's own naming, isFile below fails.
		File pdf = new File(CashRig.setting(details, 16658) + "/Receipts/" + ReceiptPrinter.sanitizeFileName("R1_"
				+ BillFixture.CLIENT + "_" + ReceiptPrinter.formatDate(details, receipt.getUpdatedAt())) + ".pdf");
		// The export runs behind a progress dialog. The null check keeps the wait from failing
		// before the dialog exists, and the file is checked only once the dialog has closed.
		CashRig.until(() -> details.progressDialog != null && !details.progressDialog.isShowing());
		assertTrue(pdf + " not written", pdf.isFile());
		String text = CashRig.pdfText(pdf);
		assertTrue(text, text.contains("R1") && text.contains(BillFixture.CLIENT) && text.contains("50.00"));

		// Telephony is declared before Send SMS is chosen, so the screen sees a device that can
		// send texts and the SMS intent can be read next.
		shadowOf(details.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
		CashRig.click(details, "More");
		CashRig.chooseItem("Send SMS");
		Intent sms = shadowOf(details).getNextStartedActivity();
		assertEquals("sms:9811111111", sms.getDataString());
		assertTrue(sms.getStringExtra("sms_body"), sms.getStringExtra("sms_body").contains("Receipt #: R1")
				&& sms.getStringExtra("sms_body").contains("50"));

		// Setting 16696 is written and the printer router connected before printing. The log is
		// then cleared so that get(0) below is this receipt's EPSONPrinter output and not an
		// earlier entry.
		CashRig.setting(16696, "1");
		PrinterRouter.connect(details, null);
		ShadowLog.clear();
		CashRig.click(details, "More");
		CashRig.chooseItem("Print receipt");
		String printed = ShadowLog.getLogsForTag("EPSONPrinter").get(0).msg;
		assertTrue(printed, printed.contains("R1") && printed.contains("50.00"));
	}

	@Test
	public void receiptCancelledWithReasonGivesTheBillItsBalanceBack() throws Exception {
		TransactionDetailsScreen details = details(receiptId);
		// Both cancel tests set 12567 to "true" before clicking Cancel Rcpt.
		CashRig.setting(12567, "true");
		CashRig.click(details, "Cancel Rcpt");
		Intent cancel = shadowOf(details).getNextStartedActivity();
		assertEquals(SalesTransactionCancelScreen.class.getName(), cancel.getComponent().getClassName());
		// The cancel screen is built from the intent the details screen started, so it receives
		// the same extras.
		SalesTransactionCancelScreen screen = CashRig.start(SalesTransactionCancelScreen.class, cancel);
		assertEquals("R1", ((android.widget.TextView)screen.findViewById(R.id.rcptDetailsPhone)).getText().toString());
		((Spinner)screen.findViewById(R.id.spinnerreason)).setSelection(1);
		CashRig.click(screen, "Cancel Receipt");
		((AlertDialog)ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		CashRig.idle();
		Intent ask = shadowOf(screen).getNextStartedActivity();
		assertEquals(AgentOrOrgCodeAskScreen.class.getName(), ask.getComponent().getClassName());
		AgentOrOrgCodeAskScreen code = CashRig.start(AgentOrOrgCodeAskScreen.class, ask);
		// The ask screen's own result code is handed back to the cancel screen, which then
		// finishes with RESULT_OK.
		shadowOf(screen).receiveResult(ask, shadowOf(code).getResultCode(), new Intent());
		CashRig.idle();
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

		// The receipt row is read again by its TRANSACTION_ID with TYPE = 1, to check the stored
		// cancellation.
		OrderFormSettings receipt = (OrderFormSettings)CashRig.rows(screen, 17, "TRANSACTION_ID=\"" + receiptId + "\" AND TYPE = 1").get(0);
		assertEquals("Cancelled", receipt.getExecuteLabel());
		assertEquals("Wrong entry", receipt.getLabel());
		// 70 plus the cancelled 50 gives 120 again, and setting 4358 falls from 550 back to 500.
		assertEquals(120f, bill().getDiscount(), 0.001f);
		assertEquals("Pending", bill().getOwner());
		assertEquals(500f, Float.parseFloat(CashRig.setting(screen, 4358)), 0.001f);

		// Returning RESULT_OK to the details screen makes it act on the cancellation. A second
		// Cancel Rcpt then starts nothing and shows the already-canceled message.
		shadowOf(details).receiveResult(cancel, Activity.RESULT_OK, null);
		CashRig.idle();
		CashRig.click(details, "Cancel Rcpt");
		assertNull(shadowOf(details).getNextStartedActivity());
		assertEquals("Receipt is already canceled.", shadowOf((AlertDialog)ShadowDialog.getLatestDialog()).getMessage().toString());
	}

	@Test
	public void cashBillReceiptIsNotCancelledOnItsOwn() throws Exception {
		// A second bill, saved with the arguments 1 and true, is the cash bill this test's name
		// refers to.
		BillFixture.saveBill(billing, 1, true);
		String cashBill = shadowOf(billing).getNextStartedActivity().getStringExtra("BILL_ID");
		// The cash bill's title is its receipt number, which finds the receipt row by RECEIPT;
		// that row's title is the transaction id the details screen opens.
		String cashReceipt = ((Bill)CashRig.rows(billing, 15, "BILL_ID=\"" + cashBill + "\"").get(0)).getTitle();
		OrderFormSettings receipt = (OrderFormSettings)CashRig.rows(billing, 17, "RECEIPT=\"" + cashReceipt + "\"").get(0);
		TransactionDetailsScreen details = details(receipt.getTitle());
		CashRig.setting(12567, "true");
		CashRig.click(details, "Cancel Rcpt");
		// Refusal means no started activity and a dialog whose message starts with the cash bill
		// text.
		assertNull(shadowOf(details).getNextStartedActivity());
		assertTrue(shadowOf((AlertDialog)ShadowDialog.getLatestDialog()).getMessage().toString().startsWith("Can not cancel the cash bill receipt"));
	}
}
