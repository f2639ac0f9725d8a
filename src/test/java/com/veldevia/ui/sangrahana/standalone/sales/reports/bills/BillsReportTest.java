/*
 * Drives the bills report end to end through its filter screen on the shared fixture bills, then
 * checks one filter refusal. Every report opens from the same filter screen. Only the order-by
 * spinner position changes between reports, and that position decides which report screen starts.
 * The list report is also checked for its XLS export and for the bill details screen opened from
 * its top row. The second test checks that turning the type filter on with no type chosen opens
 * nothing.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.Spinner;
import com.veldevia.R;
import com.veldevia.ui.sangrahana.standalone.sales.SalesBillDetails;
import com.veldevia.ui.sangrahana.standalone.sales.reports.ReportsTestBase;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

/** The bills report as a list (XLS, a bill's details) and by date, type, client and status. */
@RunWith(RobolectricTestRunner.class)
public class BillsReportTest extends ReportsTestBase {
	/**
	 * Built once per test. `show` reuses it for every report, so later reports start from the
	 * filter state the earlier ones left.
	 */
	private BillsOrderAndFilterScreen filter;

	/**
	 * Sets the spinner, clicks Show and drains the looper before `next` reads the started
	 * activity. The test maps the positions this way: 0 is the list, 1 dates, 2 types, 3 clients
	 * and 4 statuses.
	 */
	private <T extends Activity> T show(int type, Class<T> report){
		((Spinner)filter.findViewById(R.id.order_by_spinner)).setSelection(type);
		button(filter, "Show").performClick();
		idle();
		return next(filter, report);
	}

	@Test
	public void listWithXlsAndDetailsThenByDateTypeClientStatus() throws Exception {
		twoBills();
		filter = Robolectric.buildActivity(BillsOrderAndFilterScreen.class).setup().get();

		BillsList list = show(0, BillsList.class);
		List<List<String>> bills = rows(list);
		assertEquals(bills.toString(), 2, bills.size());
		// Row cells are joined with "|", and \D* allows any currency sign before the amount. The
		// newer bill comes first: bill 2 for 110.00 with 110.00 still due, then bill 1 for 105.00
		// with nothing due.
		assertTrue(bills.toString(), String.join("|", bills.get(0)).matches("Bill Amt : \\D*110\\.00\\|\\|2\\|B2\\|Bal : \\D*110\\.00.*"));
		assertTrue(bills.toString(), String.join("|", bills.get(1)).matches("Bill Amt : \\D*105\\.00\\|\\|1\\|B1\\|Bal : \\D*0\\.00.*"));
		button(list, "More").performClick();
		idle();
		// Picks the fourth entry of the More menu. The code gate must be passed before the .xls
		// file shows up in the store.
		choose(3);
		throughCodeGate(list, 1024);
		String cells = String.join("|", xlsCells(written(store(), ".xls")));
		assertTrue(cells, cells.matches(".*Bala Mart.*110.*") && cells.matches(".*Anand Stores.*105.*"));

		// Position 0 is the top row, bill 2, so its details show the 110.00 total.
		list.getListView().performItemClick(null, 0, 0);
		SalesBillDetails details = next(list, SalesBillDetails.class);
		String shown = texts(details.getWindow().getDecorView()).toString();
		assertTrue(shown, shown.contains("Soap") && shown.contains("Rice") && shown.contains("110.00"));

		// A single day holds both bills: 105.00 + 110.00 = 215.00.
		String days = rows(show(1, DateWiseBills.class)).toString();
		assertTrue(days, days.contains("215.00"));
		String types = rows(show(2, TypeWiseBills.class)).toString();
		assertTrue(types, types.matches(".*Cash.*105\\.00.*") && types.matches(".*Credit.*110\\.00.*"));
		String clients = rows(show(3, ClientWiseBills.class)).toString();
		assertTrue(clients, clients.matches(".*Anand Stores.*105\\.00.*") && clients.matches(".*Bala Mart.*110\\.00.*"));
		String statuses = rows(show(4, StatusWiseBills.class)).toString();
		assertTrue(statuses, statuses.matches(".*Complete.*105\\.00.*") && statuses.matches(".*Pending.*110\\.00.*"));
	}

	@Test
	public void typeFilterOnWithNoTypeChosenIsRefused(){
		filter = Robolectric.buildActivity(BillsOrderAndFilterScreen.class).setup().get();
		CheckBox allTypes = (CheckBox)filter.findViewById(R.id.all_type_check);
		// Checking and then unchecking the all-types box leaves the type filter on with nothing
		// picked. Show must then give only the toast and start no screen.
		allTypes.setChecked(true);
		allTypes.setChecked(false);
		button(filter, "Show").performClick();
		idle();
		assertEquals("Please select the Types.", ShadowToast.getTextOfLatestToast());
		assertNull(Shadows.shadowOf(filter).getNextStartedActivity());
	}
}
