/*
 * Runs the stock report from its filter screen under Robolectric. stock() adds sale prices and
 * stock positions for the two commodities of the base bills, and show picks the report type and
 * opens the report. The tests read the report's rows, its XLS export and its print output.
 * Printing goes through PrinterRouter, and the printed text is caught from the PrinterService log
 * tag. A print with no printer connected only shows a toast.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.widget.Spinner;
import com.veldevia.R;
import com.veldevia.ui.sangrahana.standalone.sales.reports.ReportsTestBase;
import com.veldevia.util.printer.PrinterRouter;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The stock report by category and by commodity, its XLS export and its print on the portable printer. */
@RunWith(RobolectricTestRunner.class)
public class StockReportTest extends ReportsTestBase {
	/**
	 * Built by each test before show is used.
	 */
	private StockOrderAndFilterScreen filter;

	/**
	 * Position 0 shows stock by category and 1 by commodity, as the tests use them.
	 */
	private <T extends Activity> T show(int type, Class<T> report){
		((Spinner)filter.findViewById(R.id.report_type_spinner)).setSelection(type);
		button(filter, "Show").performClick();
		idle();
		return next(filter, report);
	}

	/** Rice: 20 in stock at 40, Soap: 10 at 15 (sale items). */
	private static void stock(){
		twoBills();
		// Rice M1 sells at 50 per Kg with an average purchase price of 40; Soap M2 sells at 20
		// each with 15. The cost figures below are stock times average purchase price.
		sql("INSERT INTO Commodities_Sales_Data (COMMODITY_ID, CATEGORY_ID, DISCOUNT_PERCENTAGE, AMOUNT_PER_UNIT, PRICE_UNIT,"
				+ " PRIORITY, IS_TAX_NONE, AVG_PURCHASE_PRICE, SALES_MARKUP_PERCENT, DESCRIPTION, MRP)"
				+ " VALUES ('M1', 'C1', 0, 50, 'Kg', 1, 'false', 40, 25, '', 55), ('M2', 'C2', 0, 20, 'Nos', 2, 'false', 15, 33, '', 22)");
		sql("INSERT INTO Stock_Position (CATEGORY_ID, COMMODITY_ID, STOCK_POSITION, IS_PROMO_ITEM)"
				+ " VALUES ('C1', 'M1', 20, 'false'), ('C2', 'M2', 10, 'false')");
	}

	@Test
	public void byCategoryByCommodityExportAndPrint() throws Exception {
		stock();
		filter = Robolectric.buildActivity(StockOrderAndFilterScreen.class).setup().get();

		String categories = rows(show(0, CategoryWiseStock.class)).toString();
		// Grocery is 20 x 40 = 800 and Toiletry 10 x 15 = 150. Matching both in one regex also
		// fixes the row order.
		assertTrue(categories, categories.matches(".*Grocery, Stock: 20\\.0.*Cost: \\D*800\\.00.*Toiletry, Stock: 10\\.0.*Cost: \\D*150\\.00.*"));

		CommodityWiseStock commodities = show(1, CommodityWiseStock.class);
		String shown = rows(commodities).toString();
		assertTrue(shown, shown.matches(".*Rice.*Stock : 20\\.0.*Cost: \\D*800\\.00.*Soap.*Stock : 10\\.0.*Cost: \\D*150\\.00.*"));
		button(commodities, "More").performClick();
		idle();
		choose(3);
		throughCodeGate(commodities, 1024);
		String cells = String.join("|", xlsCells(written(store(), ".xls")));
		// The XLS cells run name, stock, cost: Rice|20|800 and Soap|10|150.
		assertTrue(cells, cells.contains("|Rice|20|800|") && cells.contains("|Soap|10|150"));

		// the built-in printer (route 3): its service on the device, connected
		org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new android.content.ComponentName("woyou.aidlservice.jiuiv5", "woyou.aidlservice.jiuiv5.IWoyouService"), null);
		setting(16696, "3");
		PrinterRouter.connect(commodities, new Handler(Looper.getMainLooper()));
		idle();
		// Cleared after connecting so that only the print's own log lines are matched.
		ShadowLog.clear();
		button(commodities, "More").performClick();
		idle();
		choose(5);
		throughCodeGate(commodities, 1);
		String printed = ShadowLog.getLogsForTag("PrinterService").stream().map(l -> l.msg).collect(Collectors.joining("\n"));
		// (?s) lets .* cross lines. Each item prints as its name, spaces and stock on its own
		// line, with the .0 optional.
		assertTrue(printed, printed.matches("(?s).*Rice\\s+20(\\.0)?\\n.*Soap\\s+10(\\.0)?\\n.*"));
	}

	@Test
	public void printWithNoPrinterConnectedSaysSo(){
		stock();
		filter = Robolectric.buildActivity(StockOrderAndFilterScreen.class).setup().get();
		CommodityWiseStock commodities = show(1, CommodityWiseStock.class);
		// No PrinterRouter.connect happens in this test, so the print choice finds no printer and
		// shows the connect note.
		button(commodities, "More").performClick();
		idle();
		choose(5);
		throughCodeGate(commodities, 1);
		assertEquals(commodities.getString(R.string.connect_printer_note), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void categoryFilterOnWithNoCategoryChosenIsRefused(){
		filter = Robolectric.buildActivity(StockOrderAndFilterScreen.class).setup().get();
		android.widget.CheckBox all = (android.widget.CheckBox)filter.findViewById(R.id.category_all_check);
		// Ticking and then unticking the all box leaves category filtering on with nothing chosen.
		all.setChecked(true);
		all.setChecked(false);
		button(filter, "Show").performClick();
		idle();
		assertEquals("Please select the Categories.", ShadowToast.getTextOfLatestToast());
	}
}
