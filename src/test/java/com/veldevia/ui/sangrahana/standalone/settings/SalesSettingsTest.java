/*
 * Checks the sales settings screen. The first test chooses bill type, lines per bill, a bill note
 * and the SMS and stock options, saves through a code screen, and checks the settings store, the
 * reopened screen and the sales reports label. The second saves a number in the challan prefix
 * field and checks that the sales home stores an activation SMS from that number only. The third
 * checks that an enabled but empty note blocks the save.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.Button;
import com.veldevia.misc.Db;
import com.veldevia.misc.SmsInbox;
import com.veldevia.ui.sangrahana.standalone.sales.SalesOptionsScreen;
import com.veldevia.ui.sangrahana.standalone.sales.reports.AllSalesReports;
import java.util.List;
import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Settings → Sales: default bill type, lines per bill, bill note, orders on. */
public class SalesSettingsTest extends SettingsTestCase {

	@Test
	public void salesSettingsAreSavedAndReadBackByTheSettingsAndReportScreens() throws Exception {
		SettingsOptionScreen settings = start(SettingsOptionScreen.class);
		click(settings.findViewById(R.id.btn4));
		SalesSettingScreen sales = (SalesSettingScreen)next(settings);
		sales.billTypeSpinner.setSelection(1);
		sales.lineItemsSpinner.setSelection(3);
		click(sales.enableDiscountField);
		sales.discountField.setText("Goods once sold will not be taken back");
		click(sales.enableSmsAlert);
		click(sales.enableStockCheck);
		click(sales.findViewById(R.id.black_btn1));
		Activity code = nextForResult(sales);
		answer(sales, code);
		waitUntil(sales::isFinishing);
		assertEquals("Changes saved successfully.", ShadowToast.getTextOfLatestToast());

		assertEquals("Credit", setting(4369));
		assertEquals("20", setting(16650));
		assertEquals("true", setting(8472));
		assertEquals("true", setting(8487));
		SalesSettingScreen again = start(SalesSettingScreen.class);
		assertEquals(1, again.billTypeSpinner.getSelectedItemPosition());
		// Spinner position 3 is expected to hold "20", the same value read back from the store
		// above and from the reopened spinner here.
		assertEquals("20", again.lineItemsSpinner.getSelectedItem());
		assertEquals("Goods once sold will not be taken back", again.discountField.getText().toString());
		assertTrue(again.enableDiscountField.isChecked());
		assertTrue(again.enableStockCheck.isChecked());
		// orders on: the reports offer "Sales & Order"
		AllSalesReports reports = start(AllSalesReports.class);
		assertEquals("Sales & Order", ((Button)reports.findViewById(R.id.salesOrderReportButton)).getText().toString());
	}

	@Test
	public void theSalesHomeTakesActivationSmsesFromTheNumberTypedHere() throws Exception {
		// Listening is switched on before any screen starts, so that the messages delivered below
		// through SmsInbox reach the sales home.
		SmsInbox.listening();
		SalesSettingScreen sales = start(SalesSettingScreen.class);
		sales.challanPrefixField.setText("5550177");
		click(sales.findViewById(R.id.black_btn1));
		answer(sales, nextForResult(sales));
		waitUntil(sales::isFinishing);

		start(SalesOptionsScreen.class);
		SmsInbox.deliver("5550177", "SIM Activation:9811111111,C-1,Kiran,40410001,T1,Anand Stores,Verified,Active,Done");
		SmsInbox.deliver("5550102", "SIM Activation:9811111112,C-2,Mohan,40410002,T1,Anand Stores,Verified,Active,Done");
		// Two messages arrive in the same format but from different senders; only the one from
		// 5550177 should be stored, so the table holds one row with its customer number.
		List<String[]> stored = Db.rows("SELECT CUSTOMER_NUMBER FROM Currency_SIM_Activation_Table");
		assertEquals(1, stored.size());
		assertEquals("9811111111", stored.get(0)[0]);
	}

	@Test
	public void anEnabledBillNoteMustBeFilledBeforeSaving() {
		SalesSettingScreen sales = start(SalesSettingScreen.class);
		click(sales.enableDiscountField);
		sales.discountField.setText("");
		click(sales.findViewById(R.id.black_btn1));
		assertEquals("Please enter Note.", sales.discountField.getError().toString());
		// No started activity means the save stopped at the field check, before the code screen
		// was asked for.
		assertEquals(null, org.robolectric.Shadows.shadowOf(sales).getNextStartedActivity());
	}
}
