/*
 * Checks the expenses reports built from three booked expenses, one of them cancelled. The setup
 * books Rent 30, Tea 20 and Fuel 15, then cancels Fuel. Each test walks from the reports menu
 * through the filter screen to the chosen report. The list report is exported to XLS and the
 * file's text is checked. The date and status reports are checked by adding up row amounts.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListAdapter;
import android.widget.Spinner;
import java.io.File;
import java.util.HashMap;
import java.util.Map;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.veldevia.db.items.SaleRecord2;
import com.veldevia.testing.CashRig;
import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.expenses.ExpenseFixture;
import com.veldevia.ui.sangrahana.standalone.sales.reports.AllSalesReports;

/** Expenses report: list with XLS export, date wise and status wise, from three expenses, one cancelled. */
@RunWith(RobolectricTestRunner.class)
public class ExpensesReportTest {
	@Before
	public void setUp() throws Exception {
		CashRig.behindTheGate();
		CashRig.voucherSeriesSet();
		CashRig.setting(4358, "500");
		// The booking order matters only in that Fuel is cancelled through the value `book`
		// returns for it.
		ExpenseFixture.book("Rent", "Landlord", "30");
		ExpenseFixture.book("Tea", "Canteen", "20");
		ExpenseFixture.cancel(ExpenseFixture.book("Fuel", "Pump", "15"), "Booked twice");
	}

	/** Reports → Expenses → the report chosen in the spinner → Show. */
	private static <T extends Activity> T show(int report, Class<T> screen){
		// Every call starts a fresh reports menu and filter screen, so two reports in one test
		// never share a filter state.
		AllSalesReports reports = CashRig.start(AllSalesReports.class, null);
		reports.findViewById(R.id.expensesReportButton).performClick();
		ExpensesOrderAndFilterScreen filter = CashRig.start(ExpensesOrderAndFilterScreen.class,
				shadowOf(reports).getNextStartedActivity());
		((Spinner)filter.findViewById(R.id.orderSpinner)).setSelection(report);
		CashRig.click(filter, "Show");
		return CashRig.start(screen, shadowOf(filter).getNextStartedActivity());
	}

	/**
	 * Adds `getDiscount` over every row, the field these report rows fill with the amount. For the
	 * date report that is 30 + 20 + 15 = 65.
	 */
	private static float sum(ListAdapter rows){
		float total = 0;
		for(int i = 0; i < rows.getCount(); i++){
			total += ((SaleRecord2)rows.getItem(i)).getDiscount();
		}
		return total;
	}

	@Test
	public void expenseListIsExportedAsXls() throws Exception {
		ExpensesListScreen list = show(0, ExpensesListScreen.class);
		assertEquals(3, list.getListAdapter().getCount());
		CashRig.click(list, "More");
		CashRig.chooseItem("Export XLS");
		Intent ask = shadowOf(list).getNextStartedActivity();
		AgentOrOrgCodeAskScreen code = CashRig.start(AgentOrOrgCodeAskScreen.class, ask);
		// The code screen's result code is handed back to the list as if that screen had returned.
		// This lets the export go ahead without a real activity result.
		shadowOf(list).receiveResult(ask, shadowOf(code).getResultCode(), new Intent());
		// The export folder comes from a stored setting plus a string resource. The wait for the
		// "with file name" dialog must come before listing, or the file may not exist yet.
		File dir = new File(CashRig.setting(list, 16658) + "/Reports/" + list.getString(0x7f06011b) + "/Export");
		CashRig.untilDialogSays("with file name");
		File[] files = dir.listFiles();
		assertNotNull(files);
		// Exactly one file, so the folder must hold no earlier export.
		assertEquals(1, files.length);
		String text = CashRig.xlsText(files[0]);
		assertTrue(text, text.contains("Rent") && text.contains("Tea") && text.contains("Fuel") && text.contains("30")
				&& text.contains("Cancelled"));
	}

	@Test
	public void expensesByDateAndByStatus() throws Exception {
		DateWiseExpenses dates = show(1, DateWiseExpenses.class);
		assertEquals(1, dates.getListAdapter().getCount()); // one row for the day
		// The cancelled 15 still counts here: 30 + 20 + 15 = 65.
		assertEquals(65f, sum(dates.getListAdapter()), 0.001f);
		StatusWiseExpenses statuses = show(2, StatusWiseExpenses.class);
		// In this report `getCustomer` holds the status name, so the map gives Complete 30 + 20 =
		// 50 and Cancelled 15.
		Map<String, Float> byStatus = new HashMap<>();
		for(int i = 0; i < statuses.getListAdapter().getCount(); i++){
			SaleRecord2 row = (SaleRecord2)statuses.getListAdapter().getItem(i);
			byStatus.put(row.getCustomer(), row.getDiscount());
		}
		assertEquals(50f, byStatus.get("Complete"), 0.001f);
		assertEquals(15f, byStatus.get("Cancelled"), 0.001f);
	}
}
