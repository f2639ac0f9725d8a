/*
 * Drives Settings → General the way a user would, through the helpers of SettingsTestCase, and
 * checks that what is saved lands in the settings store and is read back. The first test fills
 * currency, number format, rounding and date format, passes the code screen started for result,
 * then reopens the screen and formats an amount both directly and on a receipt screen. The second
 * turns the app lock on with a new code and checks that the lock screen rejects another code and
 * accepts this one.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;
import com.veldevia.ui.sangrahana.standalone.common.AgentCodeSetScreen;
import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.withdrawls.AddReceiptScreen;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Settings → General: currency, number format, rounding, date format; app lock codes. */
public class GeneralSettingsTest extends SettingsTestCase {

	@Test
	public void savedFormatsAreWrittenAndReadBackByTheScreensThatFormatAmounts() throws Exception {
		SettingsOptionScreen settings = start(SettingsOptionScreen.class);
		click(settings.findViewById(R.id.btn1));
		GeneralSettingsScreen general = (GeneralSettingsScreen)next(settings);
		general.valueEdit.setText("Rs");
		general.numberSpinner.setSelection(1);
		general.roundOffSpinner.setSelection(3);
		general.dateSpinner.setSelection(0);
		click(general.findViewById(R.id.black_btn1));
		// Save starts the code screen for result; answer needs that screen already finished and
		// passes its result back, and only after that does the settings screen close, so waitUntil
		// polls for it.
		Activity code = nextForResult(general);
		assertTrue(code instanceof OrgCodeAskScreen);
		answer(general, code);
		waitUntil(general::isFinishing);
		assertEquals("Changes saved successfully.", ShadowToast.getTextOfLatestToast());

		assertEquals("Rs", setting(16645));
		assertEquals("123,456.12", setting(16663));
		assertEquals("3", setting(16674));
		GeneralSettingsScreen again = start(GeneralSettingsScreen.class);
		assertEquals("Rs", again.valueEdit.getText().toString());
		assertEquals(3, again.roundOffSpinner.getSelectedItemPosition());
		assertEquals(1, again.numberSpinner.getSelectedItemPosition());
		// 1234567.5 with the grouping of number format position 1 and the rounding saved as "3" is
		// expected to print with three decimals after the typed prefix.
		assertEquals("Rs 1,234,567.500", ReceiptPrinter.formatCurrency(again, 1234567.5f));
		// a screen showing money: the cash receipt's balance line
		ReceiptPrinter.updateItemName(4358, "1234567.5");
		AddReceiptScreen receipt = start(AddReceiptScreen.class);
		assertTrue(((TextView)receipt.findViewById(R.id.receiptDepostAmnt)).getText().toString().endsWith("Rs 1,234,567.500"));
	}

	@Test
	public void appLockTurnedOnAsksForTheCodeItWasGiven() throws Exception {
		GeneralSettingsScreen general = start(GeneralSettingsScreen.class);
		click(general.optionOneCheck);
		AgentCodeSetScreen pin = (AgentCodeSetScreen)next(general);
		((TextView)pin.findViewById(R.id.edittext)).setText("4321");
		click(pin.findViewById(R.id.black_btn1));
		answerDialog(android.content.DialogInterface.BUTTON_POSITIVE);
		assertTrue(pin.isFinishing());
		click(general.findViewById(R.id.black_btn1));
		answer(general, nextForResult(general));
		waitUntil(general::isFinishing);
		assertEquals("true", setting(8462));

		// the lock the app shows at start and before a sync
		AgentOrOrgCodeAskScreen lock = start(AgentOrOrgCodeAskScreen.class);
		assertTrue(!lock.isFinishing());
		((TextView)lock.findViewById(R.id.code_text)).setText("1111");
		click(lock.findViewById(R.id.id_action_btn));
		// A wrong code leaves the lock screen open; the code set earlier, 4321, finishes it with
		// RESULT_OK.
		assertTrue(!lock.isFinishing());
		((TextView)lock.findViewById(R.id.code_text)).setText("4321");
		click(lock.findViewById(R.id.id_action_btn));
		assertTrue(lock.isFinishing());
		assertEquals(Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(lock).getResultCode());
	}
}
