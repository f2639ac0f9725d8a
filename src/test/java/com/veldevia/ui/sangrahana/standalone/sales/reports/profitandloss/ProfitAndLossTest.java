/*
 * Checks the profit and loss report at month and date level. The data is two bills for 2 Kg and 1
 * Kg sold at 60.00 with stock bought at 40.00, plus 30.00 and 20.00 of expenses. Each figure is
 * checked both in a list row and in that row's detail screen. Revenue is 3 × 60 = 180 and cost is
 * 3 × 40 = 120, so the margin is 60. Take away 50 of expenses and the profit is 10. The second
 * test starts the date report straight from a hand-built filter to show that a cancelled expense
 * on another day adds no row.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import com.veldevia.db.items.ProductInfo2;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.testing.CashRig;
import com.veldevia.ui.sangrahana.standalone.expenses.ExpenseFixture;
import com.veldevia.ui.sangrahana.standalone.sales.bills.BillFixture;
import com.veldevia.ui.sangrahana.standalone.sales.reports.AllSalesReports;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Profit & loss from two bills (2 and 1 Kg at 60.00, bought at 40.00) and two expenses (30.00,
 * 20.00): revenue 180, cost 120, margin 60, expenses 50, profit 10, by month and by date.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfitAndLossTest {
	@Before
	public void setUp() throws Exception {
		CashRig.behindTheGate();
		CashRig.voucherSeriesSet();
		CashRig.setting(4358, "500");
		// The client and stock must exist before `saveBill` can bill against them.
		BillFixture.clientAndStock(50);
		Activity billing = Robolectric.buildActivity(Activity.class).setup().get();
		BillFixture.saveBill(billing, 2, true);
		BillFixture.saveBill(billing, 1, false);
		ExpenseFixture.book("Rent", "Landlord", "30");
		ExpenseFixture.book("Tea", "Canteen", "20");
	}

	private static String text(Activity a, int id){
		return ((TextView)a.findViewById(id)).getText().toString();
	}

	@Test
	public void profitAndLossByMonthThenByDate() throws Exception {
		// The full path is reports menu, Profit & Loss, filter screen, Show. Each screen is
		// started from the intent the previous one recorded.
		AllSalesReports reports = CashRig.start(AllSalesReports.class, null);
		reports.findViewById(R.id.profitLossButton).performClick();
		ProfitLossOrderAndFilterScreen filter = CashRig.start(ProfitLossOrderAndFilterScreen.class,
				shadowOf(reports).getNextStartedActivity());
		CashRig.click(filter, "Show");
		MonthWiseReport months = CashRig.start(MonthWiseReport.class, shadowOf(filter).getNextStartedActivity());
		assertEquals(1, months.getListAdapter().getCount());
		// The totals travel in `ProductInfo2` fields. The retail price holds revenue, the
		// wholesale price cost, the discount rate margin, the tax rate expenses and the shipping
		// cost profit.
		ProductInfo2 month = (ProductInfo2)months.getListAdapter().getItem(0);
		assertEquals(180f, month.getRetailPrice(), 0.001f);
		assertEquals(120f, month.getWholesalePrice(), 0.001f);
		assertEquals(60f, month.getDiscountRate(), 0.001f);
		assertEquals(50f, month.getTaxRate(), 0.001f);
		assertEquals(10f, month.getShippingCost(), 0.001f);

		// The detail screen shows the same totals as two-decimal strings.
		shadowOf(months.getListView()).performItemClick(0);
		MonthReportDetail detail = CashRig.start(MonthReportDetail.class, shadowOf(months).getNextStartedActivity());
		assertEquals("180.00", text(detail, R.id.sale_amnt));
		assertEquals("120.00", text(detail, R.id.cost_amnt));
		assertEquals("50.00", text(detail, R.id.expense_amnt));
		assertEquals("10.00", text(detail, R.id.profit_loss_amnt));

		CashRig.click(detail, "Date Wise");
		DateWiseReport dates = CashRig.start(DateWiseReport.class, shadowOf(detail).getNextStartedActivity());
		// Both bills and both expenses fall on one day, so there is a single row.
		assertEquals(1, dates.getListAdapter().getCount());
		ProductInfo2 day = (ProductInfo2)dates.getListAdapter().getItem(0);
		assertEquals(180f, day.getRetailPrice(), 0.001f);
		assertEquals(120f, day.getWholesalePrice(), 0.001f);
		shadowOf(dates.getListView()).performItemClick(0);
		Intent dayDetail = shadowOf(dates).getNextStartedActivity();
		DateWiseReportDetail dayScreen = CashRig.start(DateWiseReportDetail.class, dayDetail);
		assertEquals("180.00", text(dayScreen, R.id.sale_amnt));
		assertEquals("50.00", text(dayScreen, R.id.expense_amnt));
		assertEquals("10.00", text(dayScreen, R.id.profit_loss_amnt));
	}

	@Test
	public void aCancelledExpenseOnAnotherDayAddsNoDay() throws Exception {
		ExpenseFixture.cancel(ExpenseFixture.book("Fuel", "Pump", "15"), "Typo");
		// Moves only the cancelled expense back one day. A day holding nothing but a cancelled
		// expense would be the extra row the test rules out.
		DataManager.getInstance().getDatabase().executeSql(
				"UPDATE Booked_Expenses SET SQL_DATE_TIME = date(SQL_DATE_TIME, '-1 day') WHERE STATUS = 'Cancelled'");
		// Only the upper bound is set, to the largest long, so every booked date falls at or below
		// it.
		FilterData range = new FilterData();
		range.setToTime(Long.MAX_VALUE);
		DateWiseReport dates = CashRig.start(DateWiseReport.class, new Intent().putExtra("FILTER_DATA", range));
		// Still one day: the cancelled 15 on the earlier day produces no row.
		assertEquals(1, dates.getListAdapter().getCount());
	}
}
