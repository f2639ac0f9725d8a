/*
 * Checks the activation screen that follows a finished registration: a code other than the stored
 * one is refused with a toast while the screen stays open, and the More menu mails the stored code
 * to the organisation's address through a local GreenMail SMTP server. Each test starts from
 * FreshApp.finishedSetup, which stores the code 14821 and writes 4366 as "10". The setup then
 * overwrites 4366 with "6" before the screen is built, and FreshApp.reset clears the singletons
 * after each test.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import static com.veldevia.ui.sangrahana.standalone.common.FreshApp.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.widget.EditText;
import com.icegreen.greenmail.util.GreenMail;
import com.icegreen.greenmail.util.ServerSetupTest;
import com.veldevia.R;
import com.veldevia.ui.sangrahana.standalone.common.FreshApp;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import jakarta.mail.internet.MimeMessage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The activation screen after a registration: the local code check and mailing the code again. */
@RunWith(RobolectricTestRunner.class)
public class ActivationCodeValidateScreenTest {
	private ActivationCodeValidateScreen activation;

	@Before
	public void registered() throws Exception {
		FreshApp.open();
		FreshApp.finishedSetup();
		// Written after finishedSetup so it replaces that method's "10"; the mail test later
		// checks that mailing the code leaves this "6" unchanged.
		ReceiptPrinter.updateItemName(4366, "6");
		activation = Robolectric.buildActivity(ActivationCodeValidateScreen.class).setup().get();
	}

	@After
	public void clear() {
		FreshApp.reset();
	}

	@Test
	public void wrongCodeIsRefusedOnTheSpot() {
		((EditText) activation.findViewById(R.id.activation_code_input)).setText("14822");
		click(activation, R.id.black_btn2);
		assertEquals("Wrong activation code... Please retry with correct code.", ShadowToast.getTextOfLatestToast());
		// A refusal leaves the submit button clickable and the activity not finishing, so the user
		// can type the code again.
		assertTrue(activation.findViewById(R.id.black_btn2).isClickable());
		assertFalse(activation.isFinishing());
	}

	@Test
	public void mailActivationCodeAgainSendsTheStoredCode() throws Exception {
		// A dynamic port avoids clashing with other servers on the machine; the port it picks is
		// written into 16899 below.
		GreenMail smtp = new GreenMail(ServerSetupTest.SMTP.dynamicPort());
		smtp.start();
		try {
			smtp.setUser("app@shop.example", "secret");
			// 16896 to 16899 receive the GreenMail account, its password, the loopback host and
			// this server's port, so the mail the app sends reaches this server.
			ReceiptPrinter.updateItemName(16896, "app@shop.example");
			ReceiptPrinter.updateItemName(16897, "secret");
			ReceiptPrinter.updateItemName(16898, "127.0.0.1");
			ReceiptPrinter.updateItemName(16899, String.valueOf(smtp.getSmtp().getPort()));
			// More > Mail Activation Code > Yes
			click(activation, R.id.black_btn1);
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
			shadowOf(Looper.getMainLooper()).idle();
			// The address in the confirmation is the organisation's e-mail from finishedSetup, not
			// the SMTP account.
			assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().endsWith("shop@shop.example ?"));
			ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
			// Idling again lets the send and its toast finish before the received mails are read.
			shadowOf(Looper.getMainLooper()).idle();
			assertEquals("Mail sent successfully.", ShadowToast.getTextOfLatestToast());
			MimeMessage[] mails = smtp.getReceivedMessages();
			assertEquals(1, mails.length);
			assertEquals("shop@shop.example", mails[0].getAllRecipients()[0].toString());
			// The subject carries the code finishedSetup stored, 14821.
			assertEquals("Sangrahana [ Activation Code : 14821 ]", mails[0].getSubject());
			assertEquals("6", ReceiptPrinter.getSetting(activation, 4366));
		} finally {
			// Stopped in finally so a failed assertion does not leave the server running.
			smtp.stop();
		}
	}
}
