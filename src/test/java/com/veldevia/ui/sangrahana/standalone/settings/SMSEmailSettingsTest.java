/*
 * Starts a GreenMail SMTP server on a free port for each test and points the mail settings at it.
 * The first test saves sender, password, host and port, reopens the screen to see them again, then
 * saves a cash receipt and waits for the server to receive the mail, checking its recipient,
 * subject, body and PDF attachment. The second leaves the port empty and checks that Save shows
 * the field error and starts no screen.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.GreenMailUtil;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.veldevia.db.items.ProductRecord;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.withdrawls.AddReceiptScreen;
import jakarta.mail.internet.MimeMessage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Settings → SMS &amp; Mail: mail copies through the SMTP server the user types (GreenMail on this machine). */
public class SMSEmailSettingsTest extends SettingsTestCase {
	/**
	 * One server per test, started before it and stopped after it, so messages from one test
	 * cannot reach another.
	 */
	private GreenMail smtp;

	@Before
	public void startMailServer() {
		// dynamicPort lets the server take a free port; the test reads that port back and types it
		// into the port field.
		smtp = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
		smtp.start();
		// The account matches the sender and password that the tests type, so the app's login to
		// this server can succeed.
		smtp.setUser("veldevia.shop@gmail.com", "veldevia.shop@gmail.com", "s3cret");
	}

	@After
	public void stopMailServer() {
		smtp.stop();
	}

	@Test
	public void typedSmtpServerIsStoredShownAgainAndCarriesTheReceiptMail() throws Exception {
		String port = String.valueOf(smtp.getSmtp().getPort());
		SettingsOptionScreen settings = start(SettingsOptionScreen.class);
		click(settings.findViewById(R.id.btn8));
		SMSEmailSettingScreen mail = (SMSEmailSettingScreen)next(settings);
		// The full check is ticked before the server fields are filled; the second test shows that
		// the port is then required.
		click(mail.fullCheck);
		mail.senderEmailField.setText("veldevia.shop@gmail.com");
		mail.senderPasswordField.setText("s3cret");
		mail.smtpHostField.setText("127.0.0.1");
		mail.smtpPortField.setText(port);
		click(mail.findViewById(R.id.black_btn1));
		Activity code = nextForResult(mail);
		answer(mail, code);
		waitUntil(mail::isFinishing);
		assertEquals("Changes saved successfully.", ShadowToast.getTextOfLatestToast());
		assertEquals("127.0.0.1", setting(16898));
		assertEquals(port, setting(16899));
		SMSEmailSettingScreen again = start(SMSEmailSettingScreen.class);
		assertEquals("127.0.0.1", again.smtpHostField.getText().toString());
		assertEquals(port, again.smtpPortField.getText().toString());
		assertTrue(again.fullCheck.isChecked());

		// a cash receipt: its PDF goes to the organisation's mail through the stored server
		ProductRecord series = ReceiptPrinter.getItemById(again, 4098);
		// 86400000 ms is one day, so the series record's last-updated time is moved 30 days ahead
		// before it is written back for the receipt screen.
		series.setLastUpdated(System.currentTimeMillis() + 86400000L * 30);
		ReceiptPrinter.updateRecord(null, 4098, series, false);
		AddReceiptScreen receipt = start(AddReceiptScreen.class);
		((android.widget.EditText)receipt.findViewById(R.id.rcpt_amount_edit)).setText("500");
		((android.widget.EditText)receipt.findViewById(R.id.rcpt_txt_edit)).setText("Counter cash");
		click(receipt.findViewById(R.id.black_btn1));
		click(((android.app.AlertDialog)org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE));
		Activity lock = nextForResult(receipt);
		answer(receipt, lock);
		// The mail arrives after the save finishes, so the looper is run until the server holds a
		// message, for up to 30 seconds.
		waitUntil(() -> smtp.getReceivedMessages().length > 0);
		MimeMessage sent = smtp.getReceivedMessages()[0];
		assertEquals(ORG_MAIL, sent.getAllRecipients()[0].toString());
		assertTrue(sent.getSubject().startsWith("Receipt # : "));
		String body = GreenMailUtil.getBody(sent);
		assertTrue(body.contains("Thank you for your payment"));
		// the receipt PDF attached (base64 of "%PDF-")
		assertTrue(body.matches("(?s).*filename=\\S+\\.pdf.*") && body.contains("JVBERi0"));
	}

	@Test
	public void mailCopiesNeedTheServerPort() {
		SMSEmailSettingScreen mail = start(SMSEmailSettingScreen.class);
		click(mail.fullCheck);
		mail.senderEmailField.setText("veldevia.shop@gmail.com");
		mail.senderPasswordField.setText("s3cret");
		mail.smtpHostField.setText("127.0.0.1");
		mail.smtpPortField.setText("");
		click(mail.findViewById(R.id.black_btn1));
		assertEquals("Please enter Port number", mail.smtpPortField.getError().toString());
		assertEquals(null, org.robolectric.Shadows.shadowOf(mail).getNextStartedActivity());
	}
}
