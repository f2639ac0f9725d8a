/*
 * Walks from the settings list into My Info, opens the first row's detail, edits the company name,
 * slogan, registration text and city, and saves through a code screen answered for result. It then
 * checks the stored record through ReceiptPrinter, and checks the detail screen after the user
 * returns to it.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;
import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Settings → My Info → Company Info → Edit → Save; the detail screen and the app read the new profile. */
public class MyInfoTest extends SettingsTestCase {

	@Test
	public void editedCompanyProfileIsStoredAndShownBackOnTheDetailScreen() throws Exception {
		SettingsOptionScreen settings = start(SettingsOptionScreen.class);
		click(settings.findViewById(R.id.btn7));
		MyInfoSettings list = (MyInfoSettings)next(settings);
		ListView rows = list.getListView();
		// Row 0 is expected to open the organisation's detail; the click is posted, so the looper
		// is run before the started screen is taken.
		shadowOf(rows).performItemClick(0);
		idle();
		MyInfoDetailScreen detail = (MyInfoDetailScreen)next(list);
		assertEquals(ORG_NAME, ((TextView)detail.findViewById(R.id.my_info_settings_name_text)).getText().toString());
		click(detail.findViewById(R.id.black_btn1));
		MyInfoEditScreen edit = (MyInfoEditScreen)next(detail);
		edit.nameField.setText("Veldevia Wholesale");
		((TextView)edit.findViewById(R.id.my_info_edit_screen_company_slogan)).setText("Fresh every day");
		((TextView)edit.findViewById(R.id.my_info_edit_screen_tycoon_registration_number)).setText("GSTIN 27ABCDE1234F1Z5");
		edit.cityField.setText("Pune");
		click(edit.findViewById(R.id.black_btn1));
		Activity code = nextForResult(edit);
		answer(edit, code);
		assertEquals("Company Info saved successfully.", ShadowToast.getTextOfLatestToast());
		assertEquals(true, edit.isFinishing());

		Tycoon org = ReceiptPrinter.getSupportTycoon(detail);
		assertEquals(ORG_ID, org.getTycoonId());
		assertEquals("Veldevia Wholesale", org.getDisplayName());
		// The test expects the city typed on the edit screen to be stored as the record's website.
		assertEquals("Pune", org.getWebsite());
		assertEquals("GSTIN 27ABCDE1234F1Z5", setting(1032));
		// The detail screen is taken through pause to resume, as when the covering edit screen
		// closes, so that it reads the saved profile again.
		returnTo(detail);
		assertEquals("Veldevia Wholesale", ((TextView)detail.findViewById(R.id.my_info_settings_name_text)).getText().toString());
		assertEquals("Fresh every day", ((TextView)detail.findViewById(R.id.my_info_settings_company_slogan_text)).getText().toString());
		assertEquals("GSTIN 27ABCDE1234F1Z5",
				((TextView)detail.findViewById(R.id.my_info_settings_registration_and_certification_text)).getText().toString());
	}
}
