/*
 * Tests the orders reports on two orders on top of the shared fixture bills. O1 is 2 Rice at 50 =
 * 100, pending, and older. O2 is 3 Soap at 20 = 60, complete, and newer. The first test walks
 * every report type from the filter screen. On the way it exports the list to XLS and one order's
 * details to PDF. The other tests check the pending quantity on the detail screen, that each
 * status row opens only its own orders, and that an empty status filter is refused.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.ListActivity;
import android.widget.Spinner;
import com.veldevia.R;
import com.veldevia.testing.CashRig;
import com.veldevia.ui.sangrahana.standalone.sales.reports.ReportsTestBase;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The orders report as a list (XLS) with an order's PDF, and by date, client, status, category and commodity. */
@RunWith(RobolectricTestRunner.class)
public class OrdersReportTest extends ReportsTestBase {
	private OrdersOrderAndFilterScreen filter;

	/**
	 * Here the report type spinner is `remarksSpinner`. The test uses positions 0 to 5: list,
	 * date, client, status, category and commodity.
	 */
	private <T extends Activity> T show(int type, Class<T> report){
		((Spinner)filter.findViewById(R.id.remarksSpinner)).setSelection(type);
		button(filter, "Show").performClick();
		idle();
		return next(filter, report);
	}

	/**
	 * Used only to build the failure message and the string the regexes run over.
	 */
	private static String joined(List<List<String>> rows){
		return rows.toString();
	}

	@Test
	public void listWithXlsAndPdfThenByDateClientStatusCategoryCommodity() throws Exception {
		twoBills();
		order("O1", "1", "T1", "Anand Stores", "Pending", "C1", "Grocery", "M1", "Rice", 2, 50, 40, 100, NOW - 2000);
		order("O2", "2", "T2", "Bala Mart", "Complete", "C2", "Toiletry", "M2", "Soap", 3, 20, 15, 0, NOW - 1000);
		filter = Robolectric.buildActivity(OrdersOrderAndFilterScreen.class).setup().get();

		// The newer O2 (NOW - 1000) comes first with 60.00. O1 follows with 100.00, and its row
		// also shows Bal 100.00.
		OrdersList list = show(0, OrdersList.class);
		List<List<String>> orders = rows(list);
		assertEquals(joined(orders), 2, orders.size());
		assertTrue(joined(orders), String.join("|", orders.get(0)).matches(".*Order Amt : \\D*60\\.00.*"));
		assertTrue(joined(orders), String.join("|", orders.get(1)).matches(".*Order Amt : \\D*100\\.00.*Bal : \\D*100\\.00.*"));
		button(list, "More").performClick();
		idle();
		choose(3);
		throughCodeGate(list, 1024);
		// Both patterns must match the file name, so only the orders export is read and any other
		// .xls is skipped.
		String cells = String.join("|", xlsCells(written(store(), "_orders_by_", ".xls")));
		assertTrue(cells, cells.contains("100.00") && cells.contains("60.00") && cells.contains("Anand Stores"));

		// Position 1 is O1, which is why the PDF must name Rice and 100.00.
		list.getListView().performItemClick(null, 1, 1);
		OrderDetailScreen detail = next(list, OrderDetailScreen.class);
		button(detail, "More").performClick();
		idle();
		// The third entry of the detail screen's More menu. The success message must appear before
		// the PDF is looked for.
		choose(2);
		assertTrue(shownMessage(), shownMessage().startsWith("Exported Successfully to "));
		String pdf = CashRig.pdfText(written(store(), ".pdf"));
		assertTrue(pdf, pdf.contains("Rice") && pdf.contains("100.00"));

		// The day total is 100 + 60 = 160.00.
		assertTrue(joined(rows(show(1, DateWiseOrders.class))), joined(rows(show(1, DateWiseOrders.class))).contains("160.00"));
		String clients = joined(rows(show(2, ClientWiseOrders.class)));
		assertTrue(clients, clients.matches(".*Anand Stores.*Amt : \\D*100\\.00.*") && clients.matches(".*Bala Mart.*Amt : \\D*60\\.00.*"));
		String statuses = joined(rows(show(3, StatusWiseOrders.class)));
		assertTrue(statuses, statuses.matches(".*Complete.*60\\.00.*") && statuses.matches(".*Pending.*100\\.00.*"));
		String categories = joined(rows(show(4, CategoryWiseOrder.class)));
		// (the rows name the category by its id)
		assertTrue(categories, categories.matches(".*C1.*Order Amt: \\D*100\\.00.*C2.*Order Amt: \\D*60\\.00.*"));
		String commodities = joined(rows(show(5, CommodityWiseOrder.class)));
		assertTrue(commodities, commodities.contains("Rice") && commodities.contains("Soap"));
	}

	@Test
	public void detailRowPendingIsTheQuantityNotYetSold(){
		order("O1", "1", "T1", "Anand Stores", "Pending", "C1", "Grocery", "M1", "Rice", 2, 50, 40, 100, NOW - 2000);
		// Marks 1 of O1's 2 units as sold, so the pending field must read 2 - 1 = 1.0.
		sql("UPDATE Sales_Order_Line_Items SET SOLD = 1");
		OrderDetailScreen detail = Robolectric.buildActivity(OrderDetailScreen.class,
				new android.content.Intent().putExtra("ORDER_NUMBER", "1")).setup().get();
		assertEquals("1.0", ((android.widget.TextView)detail.findViewById(R.id.wh_pending_itemqty)).getText().toString());
	}

	@Test
	public void eachStatusRowListsOnlyItsOwnOrders(){
		order("O1", "1", "T1", "Anand Stores", "Pending", "C1", "Grocery", "M1", "Rice", 2, 50, 40, 100, NOW - 2000);
		order("O2", "2", "T2", "Bala Mart", "Complete", "C2", "Toiletry", "M2", "Soap", 3, 20, 15, 0, NOW - 1000);
		filter = Robolectric.buildActivity(OrdersOrderAndFilterScreen.class).setup().get();
		StatusWiseOrders statuses = show(3, StatusWiseOrders.class);
		int orderList = 0;
		while(statuses.filterData.getDisabledSections()[orderList] != 0) orderList++;
		// Row 0 and row 1 are the two statuses, and each has exactly one order, so each opened
		// list must have one row.
		for(int row = 0; row < 2; row++){
			statuses.getListView().performItemClick(null, row, row);
			choose(orderList);
			assertEquals("row " + row, 1, rows(next(statuses, OrdersList.class)).size());
		}
	}

	@Test
	public void statusFilterOnWithNoStatusChosenIsRefused(){
		filter = Robolectric.buildActivity(OrdersOrderAndFilterScreen.class).setup().get();
		android.widget.CheckBox allStatuses = (android.widget.CheckBox)filter.findViewById(R.id.checkBox3);
		allStatuses.setChecked(true);
		// This leaves the status filter on with no status picked. Show must give only the toast
		// and start no screen.
		allStatuses.setChecked(false);
		button(filter, "Show").performClick();
		idle();
		assertEquals("Please select the Status.", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
		assertEquals(null, org.robolectric.Shadows.shadowOf(filter).getNextStartedActivity());
	}
}
