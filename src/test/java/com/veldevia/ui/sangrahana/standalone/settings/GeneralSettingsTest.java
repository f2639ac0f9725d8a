package com.veldevia.ui.sangrahana.standalone.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** H1: Settings → General: currency, number format, rounding, date format; app lock codes. */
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
		assertEquals("Rs 1,234,567.500", ReceiptPrinter.formatCurrency(again, 1234567.5f));
	}
}
