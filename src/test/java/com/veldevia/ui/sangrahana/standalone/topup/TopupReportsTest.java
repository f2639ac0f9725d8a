/*
 * Exports one operator's top-up report from the sales home and reads the sheet back. exported
 * picks the operator by spinner position, presses Show, takes the dialog's third option, then
 * searches external storage for .xls files and keeps the one named for that operator. One test
 * stores rows through Topups; the other builds an ItemRoute and stores it with insertRecord under
 * code 54. Each test checks cells at fixed row and column positions.
 */
package com.veldevia.ui.sangrahana.standalone.topup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Environment;
import android.widget.Spinner;
import com.veldevia.R;
import com.veldevia.misc.Device;
import com.veldevia.misc.Files;
import com.veldevia.misc.Fresh;
import com.veldevia.misc.Topups;
import com.veldevia.ui.sangrahana.standalone.sales.SalesOptionsScreen;
import com.veldevia.ui.sangrahana.standalone.topup.reports.TopupReportsFilterAndScreen;
import java.io.File;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The top-up report of one operator exported as an XLS file holding its rows. */
@RunWith(RobolectricTestRunner.class)
public class TopupReportsTest {
	/**
	 * One device per test instance, closed in tearDown before the reset.
	 */
	private final Device device = new Device();

	@Before
	public void setUp(){
		Fresh.reset();
		Fresh.behindGate(RuntimeEnvironment.getApplication(), "10");
	}

	@After
	public void tearDown(){
		device.close();
		Fresh.reset();
	}

	/** The report of the operator at this spinner position exported as XLS, its one file. */
	private File exported(int operator, String name){
		// the sales home's item, under its licence-refused dialog
		device.start(SalesOptionsScreen.class);
		device.click("Top up report");
		TopupReportsFilterAndScreen screen = (TopupReportsFilterAndScreen)device.top();
		((Spinner)screen.findViewById(R.id.operator_spinner)).setSelection(operator);
		device.click("Show");
		// View XLS / Mail XLS / Export XLS; the access code is off, so [AC] lets it through
		org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
		device.settle();

		// The whole of external storage is searched, then any file whose name lacks
		// "_Topup_recharge_by_<name>_" is dropped; exactly one match must remain.
		List<File> xls = Files.find(Environment.getExternalStorageDirectory(), ".xls");
		xls.removeIf(f -> !f.getName().contains("_Topup_recharge_by_" + name + "_"));
		assertEquals(1, xls.size());
		return xls.get(0);
	}

	@Test
	public void airtelReportExportedToXls() throws Exception {
		// Both rows have fixed epoch millisecond times, so their content does not depend on the
		// day the test runs.
		Topups.airtel("RECV-2", "Receive", 1478500000000L, "1000", "5550102", "1500");
		Topups.airtel("TRAN-3", "Transfer", 1478510000000L, "100", "9876543210", "1400");

		File xls = exported(1, "Airtel");
		assertTrue(xls.getParentFile().getName().equals("Export"));
		List<List<String>> rows = Files.sheet(xls);
		// Row 3 names the operator and data rows start at row 7, so two rows make 9 in all.
		// Amounts carry a leading space and a thousands separator, for example " 1,000.00".
		assertEquals("Report By : Airtel", rows.get(3).get(1));
		assertEquals(9, rows.size());
		assertEquals("RECV-2", rows.get(7).get(1));
		assertEquals("Receive", rows.get(7).get(3));
		assertEquals(" 1,000.00", rows.get(7).get(4));
		assertEquals(" 1,500.00", rows.get(7).get(9));
		assertEquals("TRAN-3", rows.get(8).get(1));
		assertEquals(" 100.00", rows.get(8).get(4));
	}

	@Test
	public void ideaReportReadsTheIdeaTable() throws Exception {
		// One row is stored with insertRecord under code 54. The assertions show its stop code in
		// column 1 and the value passed to setOrigin, "200", in column 7 of the sheet.
		com.veldevia.db.items.detail.ItemRoute r = new com.veldevia.db.items.detail.ItemRoute();
		r.setStopCode("IDEA-1");
		r.setVia("Transfer");
		r.setDurationMinutes(1478510000000L);
		r.setOrigin("200");
		r.setDestination("9876543210");
		r.setStart("800");
		r.setDepartureDate(new java.sql.Date(1478510000000L));
		com.veldevia.ui.sangrahana.standalone.common.DataManager.getInstance().getDatabase().insertRecord(54, r);

		// A different spinner position and name fragment select this file; one data row after the
		// header block gives 8 rows.
		List<List<String>> rows = Files.sheet(exported(3, "Idea"));
		assertEquals(8, rows.size());
		assertEquals("IDEA-1", rows.get(7).get(1));
		assertEquals(" 200.00", rows.get(7).get(7));
	}
}
