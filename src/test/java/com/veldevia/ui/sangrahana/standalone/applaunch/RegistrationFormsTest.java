package com.veldevia.ui.sangrahana.standalone.applaunch;

import static com.veldevia.ui.sangrahana.standalone.common.FreshApp.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import com.sun.net.httpserver.HttpServer;
import com.veldevia.R;
import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.FreshApp;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** The company form and the registration it leads to, refused by the registration server. */
@RunWith(RobolectricTestRunner.class)
public class RegistrationFormsTest {
	/**
	 * Ids in the order fill assigns values; et_4 is not in the list, so the fifth value goes to
	 * et_5.
	 */
	private static final int[] FORM = {R.id.et_0, R.id.et_1, R.id.et_2, R.id.et_3, R.id.et_5, R.id.et_6, R.id.et_7, R.id.et_8};

	@Before
	public void open() {
		FreshApp.open();
	}

	@After
	public void clear() {
		FreshApp.reset();
	}

	/**
	 * Fills only as many fields as values are given, so a shorter call leaves the later fields
	 * holding what an earlier call typed.
	 */
	private static void fill(Activity screen, String... values) {
		for (int i = 0; i < values.length; i++) {
			((EditText) screen.findViewById(FORM[i])).setText(values[i]);
		}
	}

	private static EditText field(Activity screen, int id) {
		return (EditText) screen.findViewById(id);
	}

	@Test
	public void companyFormRefusesAnEmptyNameAndABadEmail() {
		CompanyInfoScreen company = Robolectric.buildActivity(CompanyInfoScreen.class).setup().get();
		fill(company, "", "9800000000", "shop@shop.example", "1 Main St", "Pune", "MH", "India", "411001");
		click(company, R.id.black_btn2);
		assertEquals("Please enter Company Name.", String.valueOf(field(company, R.id.et_0).getError()));
		assertFalse(company.isFinishing());

		// Three values overwrite the name, phone and e-mail; the address fields keep the first
		// fill, so only the e-mail can fail.
		fill(company, "Corner Shop", "9800000000", "shop at example");
		click(company, R.id.black_btn2);
		assertEquals("Please enter Email ID.", String.valueOf(field(company, R.id.et_2).getError()));
		assertFalse(company.isFinishing());
	}

	@Test
	public void registrationIsRefusedByTheServerAndNothingIsKept() throws Exception {
		// The setters take the form values in FORM order: the e-mail goes into setZone, and the
		// next assertion shows the user form prefills its e-mail field from it.
		Tycoon org = new Tycoon();
		org.setTycoonId("1700000000000");
		org.setDisplayName("Corner Shop");
		org.setNickname("Corner Shop");
		org.setRegion("9800000000");
		org.setZone("shop@shop.example");
		org.setPhone("1 Main St");
		org.setWebsite("Pune");
		org.setContactPerson("MH");
		org.setAddress("India");
		org.setExtraInfo("411001");
		org.setTypeCode(6);
		UserInfoScreen user = Robolectric.buildActivity(UserInfoScreen.class, new Intent().putExtra("ORG_TYCOON", org)).setup().get();
		// the form starts from the company's contact details
		assertEquals("shop@shop.example", field(user, R.id.et_2).getText().toString());
		field(user, R.id.et_0).setText("Asha");
		field(user, R.id.et_2).setText("asha at shop");
		click(user, R.id.black_btn2);
		assertEquals("Please enter Email ID.", String.valueOf(field(user, R.id.et_2).getError()));

		field(user, R.id.et_2).setText("asha@shop.example");
		HttpServer server = FreshApp.startRegistrationServer();
		try {
			click(user, R.id.black_btn2);
			// waitFor returns after 10 seconds even if the dialog never appears, so the same
			// message is asserted again below once the server is down.
			FreshApp.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
					&& String.valueOf(shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).getMessage()).startsWith("Unbale to register"));
		} finally {
			// Stopped with delay 0 in finally so port 8085 is free for the next test.
			server.stop(0);
		}
		assertTrue(String.valueOf(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()).startsWith("Unbale to register"));
		assertFalse(user.isFinishing());
		assertTrue(user.findViewById(R.id.black_btn2).isClickable());
		// the registration's rows and code were written in one transaction, which the refusal rolled back
		assertNull(DataManager.getInstance().getDatabase().queryRecords(user, 5, null, null, null, null));
		assertNull(DataManager.getInstance().getDatabase().queryRecords(user, 6, null, null, null, null));
		assertNull(ReceiptPrinter.getSetting(user, 4367));
		// finishedSetup stores "5001" in this key; after a refused registration on a fresh
		// database it reads "-1" instead.
		assertEquals("-1", ReceiptPrinter.getSetting(user, 16669));
	}
}
