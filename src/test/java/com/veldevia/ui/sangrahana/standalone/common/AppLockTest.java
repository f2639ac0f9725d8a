/*
 * Exercises the code prompts and the code-setting screen. The setup stores 2468 in 4355 and 1357
 * in 4375; the last test shows that AgentCodeSetScreen writes 4355 when IS_AGENT_PIN_SET is true
 * and 4375 when it is false. AgentOrOrgCodeAskScreen is opened with 1357, while OrgCodeAskScreen
 * refuses 2468, and unless 8506 is "true" it finishes with RESULT_OK without asking. Wrong codes
 * lower a remaining count, shown at the end of the dialog message, that survives closing a screen
 * and is shared by both prompt screens.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import static com.veldevia.ui.sangrahana.standalone.common.FreshApp.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import com.veldevia.R;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/** The app-lock code screens: asking for the user or organisation code, and setting them. */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest {
	@Before
	public void open() throws Exception {
		FreshApp.open();
		FreshApp.finishedSetup();
		ReceiptPrinter.updateItemName(4355, "2468");
		ReceiptPrinter.updateItemName(4375, "1357");
	}

	@After
	public void clear() {
		FreshApp.reset();
	}

	/**
	 * Every refusal appears in an alert dialog, so each check reads the newest dialog's message.
	 */
	private static String lastMessage() {
		return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString();
	}

	/**
	 * Types the code and clicks through FreshApp.click, which asserts the click was handled and
	 * idles the main looper so the dialog exists before the next check.
	 */
	private static void enter(Activity screen, int field, int button, String code) {
		((EditText) screen.findViewById(field)).setText(code);
		click(screen, button);
	}

	@Test
	public void codeScreenRefusesWrongCodesAndCountsTheAttempts() {
		ReceiptPrinter.updateItemName(8462, "true");
		AgentOrOrgCodeAskScreen lock = Robolectric.buildActivity(AgentOrOrgCodeAskScreen.class).setup().get();
		// A two-digit code is refused as invalid without being counted: the first wrong four-digit
		// code afterwards still reports 9.
		enter(lock, R.id.code_text, R.id.id_action_btn, "24");
		assertEquals(lock.getString(R.string.ENTER_VALID_APP_LOCK_CODE), lastMessage());
		enter(lock, R.id.code_text, R.id.id_action_btn, "1111");
		assertTrue(lastMessage().endsWith(" : 9."));
		// After one wrong attempt 4356 holds the same " : 9." text the message ends with.
		assertEquals(" : 9.", ReceiptPrinter.getSetting(lock, 4356));
		assertFalse(lock.isFinishing());
		// the organisation code opens it too
		enter(lock, R.id.code_text, R.id.id_action_btn, "1357");
		assertTrue(lock.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(lock).getResultCode());
		// After the accepted code 4356 reads "10", one above the 9 reported after the single wrong
		// code.
		assertEquals("10", ReceiptPrinter.getSetting(lock, 4356));
	}

	@Test
	public void codeScreenLeftWithBackCancels() {
		ReceiptPrinter.updateItemName(8462, "true");
		AgentOrOrgCodeAskScreen lock = Robolectric.buildActivity(AgentOrOrgCodeAskScreen.class).setup().get();
		lock.onBackPressed();
		assertEquals(Activity.RESULT_CANCELED, shadowOf(lock).getResultCode());
	}

	@Test
	public void orgCodeScreenTakesOnlyTheOrganisationCode() {
		OrgCodeAskScreen open = Robolectric.buildActivity(OrgCodeAskScreen.class).setup().get();
		// Without 8506 set, the screen finishes at once with RESULT_OK and shows no prompt.
		assertTrue(open.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(open).getResultCode());

		ReceiptPrinter.updateItemName(8506, "true");
		OrgCodeAskScreen ask = Robolectric.buildActivity(OrgCodeAskScreen.class).setup().get();
		// 2468 is the value in 4355; this screen is opened only by 4375's 1357.
		enter(ask, R.id.pinText, R.id.enterBtn, "2468");
		assertTrue(lastMessage().startsWith(ask.getString(R.string.org_code_fail)));
		assertFalse(ask.isFinishing());
		enter(ask, R.id.pinText, R.id.enterBtn, "1357");
		assertEquals(Activity.RESULT_OK, shadowOf(ask).getResultCode());
	}

	@Test
	public void wrongCodesStayCountedWhenTheCodeScreenIsOpenedAgain() {
		ReceiptPrinter.updateItemName(8506, "true");
		OrgCodeAskScreen ask = Robolectric.buildActivity(OrgCodeAskScreen.class).setup().get();
		enter(ask, R.id.pinText, R.id.enterBtn, "1111");
		assertTrue(lastMessage().endsWith(" : 9."));
		// Leaving and reopening does not restore the count: the next screen's wrong code reports
		// 8.
		ask.onBackPressed();
		OrgCodeAskScreen again = Robolectric.buildActivity(OrgCodeAskScreen.class).setup().get();
		enter(again, R.id.pinText, R.id.enterBtn, "1111");
		assertTrue(lastMessage().endsWith(" : 8."));
		// The count is shared with the other prompt screen: its wrong code continues from 8 to 7.
		AgentOrOrgCodeAskScreen lock = Robolectric.buildActivity(AgentOrOrgCodeAskScreen.class).setup().get();
		enter(lock, R.id.code_text, R.id.id_action_btn, "1111");
		assertTrue(lastMessage().endsWith(" : 7."));
	}

	@Test
	public void settingTheUserAndOrganisationCodes() {
		AgentCodeSetScreen user = Robolectric.buildActivity(AgentCodeSetScreen.class,
				new Intent().putExtra("IS_AGENT_PIN_SET", true)).setup().get();
		// Three digits get the same invalid-code message as a short code on the prompt screens.
		enter(user, R.id.edittext, R.id.black_btn1, "975");
		assertEquals(user.getString(R.string.ENTER_VALID_APP_LOCK_CODE), lastMessage());
		enter(user, R.id.edittext, R.id.black_btn1, "9753");
		// A valid code brings up a confirmation, and the stored code is checked only after its
		// positive button.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("9753", ReceiptPrinter.getSetting(user, 4355));
		assertTrue(user.isFinishing());

		AgentCodeSetScreen org = Robolectric.buildActivity(AgentCodeSetScreen.class,
				new Intent().putExtra("IS_AGENT_PIN_SET", false)).setup().get();
		enter(org, R.id.edittext, R.id.black_btn1, "8642");
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("8642", ReceiptPrinter.getSetting(org, 4375));
		// Setting the organisation code leaves the user code set above untouched.
		assertEquals("9753", ReceiptPrinter.getSetting(org, 4355));
	}
}
