/*
 * Checks the month-wise summary report, drilled down by clicks to a day and then to that day's
 * bills, and its XLS export. The expected numbers come from the two base bills and one receipt:
 * bill amounts 105 and 110 make 215, sales are 210 and tax is 5. The last tests open this
 * package's bill list straight from an intent, and they check that a fractional bill amount
 * survives the month sum.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TableRow;
import android.widget.TextView;
import com.veldevia.R;
import com.veldevia.ui.sangrahana.standalone.sales.reports.ReportsTestBase;
import com.veldevia.ui.sangrahana.standalone.sales.reports.bills.BillsList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The summary month-wise, drilled down to the days and the bills of a day, and its XLS export. */
@RunWith(RobolectricTestRunner.class)
public class SummaryReportTest extends ReportsTestBase {
	/**
	 * Reads one cell of a summary row by its view id.
	 */
	private static String text(TableRow row, int id){
		return ((TextView)row.findViewById(id)).getText().toString();
	}

	@Test
	public void monthThenDayThenBillsAndTheExport() throws Exception {
		twoBills();
		MonthWiseSummaryReport months = Robolectric.buildActivity(MonthWiseSummaryReport.class).setup().get();
		idle();
		// The row is reached through the parent of the first date_row cell in the layout, which is
		// the month of the bills.
		TableRow month = (TableRow)months.findViewById(R.id.date_row).getParent();
		assertEquals("2", text(month, R.id.bills_no_row));
		// Bill 1 is 2 Rice x 50 + tax 5 = 105 and the other bill is 3 x 20 + 50 = 110, so 105 +
		// 110 = 215.
		assertEquals("215.0", text(month, R.id.bills_amount_row));
		assertEquals("1", text(month, R.id.receipts_no_row));
		assertEquals("105.0", text(month, R.id.receipt_amount_row));
		// sales 2x50 + 3x20 + 1x50 = 210 at cost 2x40 + 3x15 + 1x40 = 165: margin 45; tax 5
		assertEquals("210.0", text(month, R.id.sale_amount_row));
		assertEquals("45.0", text(month, R.id.margine_row));
		assertEquals("5.0", text(month, R.id.tax_amnt_row));

		button(months, "More").performClick();
		idle();
		choose(2);
		throughCodeGate(months, 1024);
		List<String> cells = xlsCells(written(store(), "_summary_report_month_wise_" , ".xls"));
		// The sheet writes amounts with two decimals (215.00) while the screen shows 215.0. The
		// month label must match the screen's.
		assertTrue(cells.toString(), cells.containsAll(List.of("Month-Year", text(month, R.id.date_row), "2", "215.00", "105.00")));

		// A click on the date cell drills down to the days, and a click on a day's bills column
		// opens its bills list.
		month.findViewById(R.id.date_row).performClick();
		DateWiseSummaryReport days = next(months, DateWiseSummaryReport.class);
		TableRow day = (TableRow)days.findViewById(R.id.date_row).getParent();
		assertEquals("2", text(day, R.id.bills_no_row));
		assertEquals("105.0", text(day, R.id.receipt_amount_row));
		day.findViewById(R.id.bills_column).performClick();
		BillsList bills = next(days, BillsList.class);
		assertEquals(2, rows(bills).size());
	}

	@Test
	public void billWithoutANumberShowsItsBillId() throws Exception {
		bill("B3", null, "T1", "Anand Stores", 1, "Complete", 40, 0, 0, NOW - 2000);
		// Fully qualified because the simple name BillsList is imported from the bills package.
		// The range NOW - 10000 to NOW covers the bill at NOW - 2000.
		com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports.BillsList bills = Robolectric.buildActivity(
				com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports.BillsList.class, new android.content.Intent()
						.putExtra(SummaryReportExporter.FROM_DATE_KEY, NOW - 10000).putExtra(SummaryReportExporter.TO_DATE_KEY, NOW)).setup().get();
		// getView builds the first row straight from the adapter, so no layout pass is needed.
		TextView billId = (TextView)bills.getListAdapter().getView(0, null, bills.getListView()).findViewById(R.id.bill_id);
		assertEquals("B3", billId.getText().toString());
	}

	@Test
	public void monthBillAmountKeepsItsFraction() throws Exception {
		twoBills();
		// B1's 105 becomes 105.5; with the other bill's 110 the month must show 215.5, not a whole
		// number.
		sql("UPDATE Sales_Bill_Data SET BILL_AMOUNT = 105.5 WHERE BILL_ID = 'B1'");
		MonthWiseSummaryReport months = Robolectric.buildActivity(MonthWiseSummaryReport.class).setup().get();
		idle();
		TableRow month = (TableRow)months.findViewById(R.id.date_row).getParent();
		assertEquals("215.5", text(month, R.id.bills_amount_row));
	}
}
