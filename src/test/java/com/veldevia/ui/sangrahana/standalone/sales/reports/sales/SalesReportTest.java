/*
 * Drives the sales report through its filter screen under Robolectric. Each test fills the
 * database through the base class, builds the filter activity, picks a report type in its spinner
 * and presses Show, then reads the rows of the report activity that opens. The first test walks
 * all four report types over the same two bills. It checks that the per-client, per-category and
 * per-commodity quantities split the day's total of 6, and it checks the XLS export of the date
 * report. The other tests cover a category renamed after the sale and a filter switched on with
 * nothing chosen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.Spinner;
import com.veldevia.R;
import com.veldevia.ui.sangrahana.standalone.sales.reports.ReportsTestBase;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The sales report by date, client, category and commodity, with its XLS export. */
@RunWith(RobolectricTestRunner.class)
public class SalesReportTest extends ReportsTestBase {
	/**
	 * Built by each test before show is called, because show works its spinner and Show button.
	 */
	private SalesOrderAndFilterScreen filter;

	/**
	 * Spinner positions as these tests use them: 0 by date, 1 by client, 2 by category, 3 by
	 * commodity. idle lets the click's work finish before next takes the activity the filter
	 * started, cast to the expected class.
	 */
	private <T extends android.app.Activity> T show(int type, Class<T> report){
		((Spinner)filter.findViewById(R.id.sales_filter_type)).setSelection(type);
		button(filter, "Show").performClick();
		idle();
		return next(filter, report);
	}

	@Test
	public void byDateClientCategoryCommodityAndTheExport() throws Exception {
		twoBills();
		filter = Robolectric.buildActivity(SalesOrderAndFilterScreen.class).setup().get();

		DateWiseSales byDate = show(0, DateWiseSales.class);
		List<List<String>> days = rows(byDate);
		assertEquals(1, days.size());
		// 2 Rice + 3 Soap + 1 Rice; sales 210 at cost 165
		assertTrue(days.toString(), days.get(0).contains("Sales Qty: 6.0"));
		// The cells are joined with | so that one regex checks the amount before the margin, with
		// 210 - 165 giving the margin 45; \D* lets any currency sign stand before the figures.
		assertTrue(days.toString(), String.join("|", days.get(0)).matches(".*Sales Amt: \\D*210\\.00.*Margin: \\D*45\\.00.*"));
		button(byDate, "More").performClick();
		idle();
		choose(3);
		throughCodeGate(byDate, 1024);
		List<String> cells = xlsCells(written(store(), "_sales_by_Date_", ".xls"));
		// In the sheet's day row, quantity 6, cost 165.00, sales 210.00 and margin 45.00 sit in
		// adjacent cells.
		assertTrue(cells.toString(), String.join("|", cells).contains("|6|165.00|210.00|45.00"));

		// Anand Stores has bill 1's 2 Rice and Bala Mart the other bill's 3 Soap + 1 Rice, so 2 +
		// 4 gives the day's 6.
		List<List<String>> clients = rows(show(1, ClientWiseSales.class));
		assertEquals(clients.toString(), 2, clients.size());
		assertTrue(clients.toString(), String.join("|", clients.get(0)).contains("Anand Stores") && clients.get(0).contains("Sales Qty: 2.0"));
		assertTrue(clients.toString(), String.join("|", clients.get(1)).contains("Bala Mart") && clients.get(1).contains("Sales Qty: 4.0"));

		List<List<String>> categories = rows(show(2, CategoryWiseSales.class));
		assertEquals(categories.toString(), 2, categories.size());
		// Grocery gets the 2 + 1 Rice, 3 in all, and Soap's 3 fall to the other row.
		assertTrue(categories.toString(), categories.get(0).contains("Grocery") && categories.get(0).contains("Sales Qty: 3.0"));

		List<List<String>> commodities = rows(show(3, CommodityWiseSales.class));
		assertEquals(commodities.toString(), 2, commodities.size());
		assertTrue(commodities.toString(), String.join("|", commodities.get(0)).contains("Rice") && String.join("|", commodities.get(0)).contains("Sales Qty: 3.0"));
	}

	@Test
	public void tappingACategoryRenamedSinceTheSaleKeepsTheReport(){
		twoBills();
		// Renaming C1 after the bills exist makes the category table disagree with the name seen
		// at sale time; after the tap the report must still list both rows.
		sql("UPDATE Categories_Data SET CATEGORY_NAME = 'Food Grains' WHERE CATEGORY_ID = 'C1'");
		filter = Robolectric.buildActivity(SalesOrderAndFilterScreen.class).setup().get();
		CategoryWiseSales byCategory = show(2, CategoryWiseSales.class);
		byCategory.getListView().performItemClick(null, 0, 0);
		idle();
		assertEquals(2, rows(byCategory).size());
	}

	@Test
	public void filterOnWithNothingChosenIsRefused(){
		filter = Robolectric.buildActivity(SalesOrderAndFilterScreen.class).setup().get();
		// the client filter ticked off with no client chosen
		((android.widget.CheckBox)filter.findViewById(R.id.sales_filter_category)).setChecked(true);
		((android.widget.CheckBox)filter.findViewById(R.id.sales_filter_category)).setChecked(false);
		button(filter, "Show").performClick();
		idle();
		assertEquals("Please select the Clients.", ShadowToast.getTextOfLatestToast());
		// A refused filter must not start any report activity.
		assertEquals(null, org.robolectric.Shadows.shadowOf(filter).getNextStartedActivity());
	}
}
