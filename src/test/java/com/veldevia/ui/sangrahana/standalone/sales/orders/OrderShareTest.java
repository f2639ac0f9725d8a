/*
 * Checks the ways an order leaves the app: a PDF written under a store folder, a mail intent
 * carrying that PDF, an SMS intent to the client, a printed slip, and an SMTP mail sent as soon as
 * the order is taken. takeOrder from OrderStockDb records order 1 for one client with 3 Rice and 2
 * Cola, totalling 160. Most tests open that order's summary screen and pick an item from its More
 * dialog. setUp points entry 16658 at a folder under the app's external files, so each test knows
 * where written files land.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import static com.veldevia.ui.sangrahana.standalone.sales.orders.OrderStockDb.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetup;
import com.veldevia.testing.CashRig;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import android.net.Uri;
import java.io.File;
import java.util.ArrayList;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.stream.Collectors;
import jakarta.mail.internet.MimeMessage;
import com.icegreen.greenmail.util.GreenMailUtil;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;

/** An order exported as PDF, sent by SMS, mailed and printed. */
@RunWith(RobolectricTestRunner.class)
public class OrderShareTest {
	/**
	 * Started only by the SMTP test, and stopped in tearDown when set.
	 */
	private GreenMail smtp;
	private File store;

	@Before
	public void setUp(){
		open();
		store = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "store");
		ReceiptPrinter.getInstance().updateItemName(16658, store.getPath());
	}

	@After
	public void tearDown(){
		if(smtp != null){
			smtp.stop();
		}
	}

	@Test
	public void exportPdfWritesTheOrderWithItsFigures() throws Exception {
		OrderSummaryScreen summary = next(takeOrder(), OrderSummaryScreen.class);
		click(summary, "More");
		dialogItem("Export PDF");
		// The file name joins the order number, the client name with underscores and today's date
		// as yyyy-MM-dd.
		File pdf = new File(store, "Orders/1_Asha_Stores_" + new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + ".pdf");
		assertTrue(dialogMessage(), pdf.isFile());
		String text = CashRig.pdfText(pdf);
		assertTrue(text, text.contains("Order # : 1"));
		assertTrue(text, text.contains("Asha Stores"));
		assertTrue(text, text.contains("Rice  3.0"));
		assertTrue(text, text.contains("Cola  2.0"));
		assertTrue(text, text.contains("Grand Total 160.00"));
	}

	@Test
	public void mailPdfHandsTheOrderToTheMailApp() throws Exception {
		OrderSummaryScreen summary = next(takeOrder(), OrderSummaryScreen.class);
		click(summary, "More");
		dialogItem("Mail PDF");
		// The started intent wraps the mail intent in EXTRA_INTENT; that inner intent carries the
		// client's address and the PDF as a stream.
		Intent mail = shadowOf(summary).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertArrayEquals(new String[]{"asha@localhost"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		ArrayList<Uri> files = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
		assertTrue(CashRig.pdfText(new File(files.get(0).getPath())).contains("Grand Total 160.00"));
	}

	@Test
	public void smsOrderGoesToTheClientsNumber(){
		// A GSM phone type and the telephony feature are set before Send SMS is chosen, so the
		// device reports it can send SMS.
		shadowOf((TelephonyManager)RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
				.setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature("android.hardware.telephony", true);
		OrderSummaryScreen summary = next(takeOrder(), OrderSummaryScreen.class);
		click(summary, "More");
		dialogItem("Send SMS");
		Intent sms = shadowOf(summary).getNextStartedActivity();
		assertEquals("sms:9800000001", sms.getDataString());
		String body = sms.getStringExtra("sms_body");
		assertTrue(body, body.startsWith("Asha Stores\nOrder #: 1\n"));
		assertTrue(body, body.contains("Order Amt: "));
		assertTrue(body, body.contains("160"));
	}

	@Test
	public void orderIsMailedToTheClientOverSmtp() throws Exception {
		// Port 0 lets GreenMail bind a free port, which is then written to entry 16899 along with
		// the host, user and password entries.
		smtp = new GreenMail(new ServerSetup(0, "127.0.0.1", ServerSetup.PROTOCOL_SMTP));
		smtp.start();
		smtp.setUser("shop@localhost", "secret");
		ReceiptPrinter.getInstance().updateItemName(8485, "true"); // mail orders to the client
		ReceiptPrinter.getInstance().updateItemName(16896, "shop@localhost");
		ReceiptPrinter.getInstance().updateItemName(16897, "secret");
		ReceiptPrinter.getInstance().updateItemName(16898, "127.0.0.1");
		ReceiptPrinter.getInstance().updateItemName(16899, String.valueOf(smtp.getSmtp().getPort()));
		takeOrder();
		// takeOrder alone sends the mail; the wait allows up to 10 s for one message to arrive.
		assertTrue(smtp.waitForIncomingEmail(10000, 1));
		MimeMessage mail = smtp.getReceivedMessages()[0];
		assertEquals("Order # : 1", mail.getSubject());
		assertEquals("asha@localhost", mail.getAllRecipients()[0].toString());
		String whole = GreenMailUtil.getWholeMessage(mail);
		assertTrue(whole, whole.contains("Dear Asha Stores,"));
		assertTrue(whole, whole.contains("filename=Asha_Stores_1.pdf"));
		assertTrue(whole, whole.contains("JVBERi0")); // the attached PDF ("%PDF-" in base64)
	}

	@Test
	public void printOrderSendsTheSlipToThePrinter(){
		ReceiptPrinter.getInstance().updateItemName(16696, "3"); // the built-in printer
		// Binding to the printer service's component calls back at once with a null binder.
		shadowOf(RuntimeEnvironment.getApplication()).setBindServiceCallsOnServiceConnectedDirectly(true);
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName("woyou.aidlservice.jiuiv5", "woyou.aidlservice.jiuiv5.IWoyouService"), null);
		OrderSummaryScreen summary = next(takeOrder(), OrderSummaryScreen.class);
		click(summary, "More");
		dialogItem("Print order");
		// The slip is read from the PrinterService log tag, and the patterns allow any run of
		// spaces between each name and its quantity.
		String printed = ShadowLog.getLogsForTag("PrinterService").stream().map(l -> l.msg).collect(Collectors.joining("\n"));
		assertTrue(printed, printed.contains("Order No: 1"));
		assertTrue(printed, printed.contains("To: Asha Stores"));
		assertTrue(printed, printed.matches("(?s).*Rice +3\\.0.*"));
		assertTrue(printed, printed.matches("(?s).*Cola +2\\.0.*"));
	}
}
