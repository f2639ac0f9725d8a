/*
 * Tests a saved bill's details screen. setUp seeds setting 4358 at 500, sets up the voucher series
 * and a client with 50 in stock, saves one bill from a bare Activity, and keeps the BILL_ID from
 * the summary screen it starts. details opens SalesBillDetails on that id. The tests drive the
 * More menu for PDF, SMS, mail and print, and the cancel flow through its confirmation and code
 * screen. Stock and setting 4358 are checked before and after the cancel.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.TextView;
import java.io.File;
import java.util.ArrayList;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import com.veldevia.db.items.Bill;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.testing.CashRig;
import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.bills.BillFixture;
import com.veldevia.util.printer.PrinterRouter;

/** A saved bill's details: share, export and print it, cancel it with its stock restored. */
@RunWith(RobolectricTestRunner.class)
public class BillsTest {
	/**
	 * Filled in by setUp for each test, and used to open and query the one bill.
	 */
	private String billId;

	@Before
	public void setUp() throws Exception {
		CashRig.behindTheGate();
		CashRig.voucherSeriesSet();
		CashRig.setting(4358, "500");
		BillFixture.clientAndStock(50);
		// A bare Activity serves as the parent, so the summary intent raised by the save can be
		// read from it.
		Activity billing = Robolectric.buildActivity(Activity.class).setup().get();
		BillFixture.saveBill(billing, 2, true);
		// The save starts BillSummaryScreen, and its BILL_ID extra is the only handle on the new
		// bill.
		Intent summary = shadowOf(billing).getNextStartedActivity();
		assertEquals(BillSummaryScreen.class.getName(), summary.getComponent().getClassName());
		billId = summary.getStringExtra("BILL_ID");
	}

	private SalesBillDetails details(){
		return CashRig.start(SalesBillDetails.class, new Intent().putExtra("BILL_ID", billId));
	}

	private static float stock(Activity a) throws Exception {
		// The stock count is the volume of the first table-8 row for the fixture commodity.
		return ((CommoditiesItem)CashRig.rows(a, 8, "COMMODITY_ID=\"" + BillFixture.COMMODITY_ID + "\"").get(0)).getVolume();
	}

	@Test
	public void billIsExportedAsPdfSentBySmsAndPrinted() throws Exception {
		SalesBillDetails details = details();
		Bill bill = details.bill;
		// The bill total of 120 is kept in the tax amount, and it is the figure the PDF, the SMS
		// and the printout are each checked for.
		assertEquals(120f, bill.getTaxAmount(), 0.001f);

		CashRig.click(details, "More");
		CashRig.chooseItem("Export PDF");
		// The file name joins bank code, receipt type and card number with underscores and is
		// passed through sanitizeFileName, under setting 16658's folder in Bills/.
		File pdf = new File(CashRig.setting(details, 16658) + "/Bills/"
				+ com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.sanitizeFileName(bill.getBankCode() + "_"
						+ bill.getReceiptType() + "_" + bill.getCardNumber()) + ".pdf");
		// Waits for the export's progress dialog to appear and close, so the PDF is complete.
		CashRig.until(() -> details.progressDialog != null && !details.progressDialog.isShowing());
		assertTrue(pdf + " not written", pdf.isFile());
		String text = CashRig.pdfText(pdf);
		assertTrue(text, text.contains(BillFixture.CLIENT) && text.contains(BillFixture.COMMODITY) && text.contains("120.00"));

		// The telephony feature is turned on before Send SMS. The expected intent is an
		// ACTION_VIEW on an sms: URI with the client's number and a body naming the bill.
		shadowOf(details.getPackageManager()).setSystemFeature(PackageManager.FEATURE_TELEPHONY, true);
		CashRig.click(details, "More");
		CashRig.chooseItem("Send SMS");
		Intent sms = shadowOf(details).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		assertEquals("sms:9811111111", sms.getDataString());
		assertTrue(sms.getStringExtra("sms_body"), sms.getStringExtra("sms_body").contains(bill.getBankCode())
				&& sms.getStringExtra("sms_body").contains("120"));

		CashRig.setting(16696, "1");
		PrinterRouter.connect(details, null);
		// Clearing first makes log entry 0 this bill's printout.
		ShadowLog.clear();
		CashRig.click(details, "More");
		CashRig.chooseItem("Print bill");
		String printed = ShadowLog.getLogsForTag("EPSONPrinter").get(0).msg;
		assertTrue(printed, printed.contains("TAX INVOICE") && printed.contains(BillFixture.CLIENT) && printed.contains("Bill:    120.00"));
	}

	@Test
	public void mailedBillGoesToItsClient() throws Exception {
		SalesBillDetails details = details();
		CashRig.click(details, "More");
		CashRig.chooseItem("Mail PDF");
		CashRig.until(() -> details.progressDialog != null && !details.progressDialog.isShowing());
		// The started intent wraps the mail intent in EXTRA_INTENT, so the recipient and text are
		// read from the inner one.
		Intent mail = shadowOf(details).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals("ravi@example.com", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT), mail.getStringExtra(Intent.EXTRA_TEXT).startsWith("Dear " + BillFixture.CLIENT + ","));
	}

	@Test
	public void cancelledBillGivesItsStockAndCashBack() throws Exception {
		SalesBillDetails details = details();
		assertEquals(48f, stock(details), 0.001f);
		// After the bill, the setting reads 500 + 120 = 620, and the stock has dropped from 50 to
		// 48.
		assertEquals(620f, Float.parseFloat(CashRig.setting(details, 4358)), 0.001f);
		CashRig.click(details, "Cancel Bill");
		// Without the Sales setting, the cancel is refused with a toast and no screen starts.
		assertEquals("Not allowed, Please enable @ your Sales Settings.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		// Settings → Sales: cancelling bills allowed
		CashRig.setting(12567, "true");
		CashRig.click(details, "Cancel Bill");
		Intent cancel = shadowOf(details).getNextStartedActivity();
		assertEquals(CancelSalesBillScreen.class.getName(), cancel.getComponent().getClassName());
		CancelSalesBillScreen screen = CashRig.start(CancelSalesBillScreen.class, cancel);
		// the bill's time, as a time
		Bill bill = (Bill)CashRig.rows(screen, 15, "BILL_ID=\"" + billId + "\"").get(0);
		assertEquals(ReceiptPrinter.formatTimeOnly(screen, bill.getUpdateTime()), ((TextView)screen.findViewById(com.veldevia.R.id.amountbeforetax)).getText().toString());
		CashRig.click(screen, "Cancel Bill");
		((AlertDialog)ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		CashRig.idle();
		// Confirming the cancel first asks for a code through AgentOrOrgCodeAskScreen before
		// anything is undone.
		Intent ask = shadowOf(screen).getNextStartedActivity();
		assertEquals(AgentOrOrgCodeAskScreen.class.getName(), ask.getComponent().getClassName());
		AgentOrOrgCodeAskScreen code = CashRig.start(AgentOrOrgCodeAskScreen.class, ask);
		assertTrue("no access code set: the code screen answers OK at once", code.isFinishing());
		// Passes the code screen's result back by hand, with an empty Intent, which lets the
		// cancel go through.
		shadowOf(screen).receiveResult(ask, shadowOf(code).getResultCode(), new Intent());
		CashRig.idle();
		assertTrue(screen.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
		// The cancel restores the stock to 50, marks the bill Cancelled and brings the setting
		// back down: 620 - 120 = 500.
		assertEquals(50f, stock(screen), 0.001f);
		assertEquals("Cancelled", ((Bill)CashRig.rows(screen, 15, "BILL_ID=\"" + billId + "\"").get(0)).getOwner());
		assertEquals(500f, Float.parseFloat(CashRig.setting(screen, 4358)), 0.001f);
	}
}
