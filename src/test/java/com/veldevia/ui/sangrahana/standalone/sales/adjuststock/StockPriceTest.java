/*
 * Robolectric tests for the all-commodity mark-up and sales-price screen. priceScreen reaches
 * AdjustAllCommodityPriceScreen from the stock list's commodity-name menu, and row finds the
 * on-screen holder for one commodity. The first test types a mark-up and a price, then checks the
 * values saved in Commodities_Sales_Data. The second imports a mark-up sheet built by
 * StockTableTest.writeSheet and saves it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import static com.veldevia.ui.sangrahana.standalone.sales.orders.OrderStockDb.*;
import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;
import com.veldevia.util.explorer.AndroidExplorer;
import java.io.File;
import org.robolectric.RuntimeEnvironment;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Mark-up and sales price of all commodities. */
@RunWith(RobolectricTestRunner.class)
public class StockPriceTest {
	@Before
	public void setUp(){
		open();
	}

	static AdjustAllCommodityPriceScreen priceScreen(){
		StockCommodityList list = StockAdjustTest.stockList();
		click(list, list.getString(com.veldevia.ui.sangrahana.standalone.R.string.cols_commodityname));
		dialogItem("Adjust All - Mark Up & Sales Price");
		return next(list, AdjustAllCommodityPriceScreen.class);
	}

	/**
	 * Matches on getName, which holds the commodity ID such as "I1". It builds that position's
	 * view with no view to reuse and returns the ScreenViewHolder tag. It fails with an
	 * AssertionError if no row matches.
	 */
	static ScreenViewHolder row(AdjustAllCommodityPriceScreen screen, String commodity){
		for(int i = 0; i < screen.getListAdapter().getCount(); i++){
			if(commodity.equals(((CommoditiesItem)screen.getListAdapter().getItem(i)).getName())){
				return (ScreenViewHolder)screen.getListAdapter().getView(i, null, screen.getListView()).getTag();
			}
		}
		throw new AssertionError("no " + commodity);
	}

	@Test
	public void markUpSetsTheSalesPriceAndIsSaved(){
		AdjustAllCommodityPriceScreen screen = priceScreen();
		ScreenViewHolder rice = row(screen, "I1");
		rice.markupInput.setText("50"); // cost 32
		// The price is computed from cost and mark-up: 32 × (1 + 50/100) = 48.0.
		assertEquals("48.0", rice.amountInput.getText().toString());
		// Typing a price sets the mark-up the other way: 20.8 / 16 = 1.3, which is 30 %.
		row(screen, "I3").amountInput.setText("20.8"); // cost 16: 30 % mark-up
		click(screen, "Save");
		assertTrue(screen.isFinishing());
		assertArrayEquals(new String[]{"48", "50", "32"}, rows("SELECT AMOUNT_PER_UNIT, SALES_MARKUP_PERCENT, AVG_PURCHASE_PRICE FROM Commodities_Sales_Data WHERE COMMODITY_ID='I1'").get(0));
		assertArrayEquals(new String[]{"20.8", "30"}, rows("SELECT AMOUNT_PER_UNIT, SALES_MARKUP_PERCENT FROM Commodities_Sales_Data WHERE COMMODITY_ID='I3'").get(0));
		// I2 was not edited, so it keeps its seeded price of 30 at 25 % mark-up on a cost of 24.
		assertArrayEquals(new String[]{"30", "25"}, rows("SELECT AMOUNT_PER_UNIT, SALES_MARKUP_PERCENT FROM Commodities_Sales_Data WHERE COMMODITY_ID='I2'").get(0));
	}

	@Test
	public void markUpSheetIsImportedAndSaved() throws Exception {
		File store = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "store");
		// The directory must exist before writeSheet opens a FileOutputStream in it.
		store.mkdirs();
		File sheet = new File(store, "markup.xls");
		StockTableTest.writeSheet(sheet, "MarkUp Percent", new Object[][]{{"I2", "Sugar", 40}});
		AdjustAllCommodityPriceScreen screen = priceScreen();
		click(screen, screen.getString(com.veldevia.ui.sangrahana.standalone.R.string.BUTTON_MORE));
		dialogItem(screen.getResources().getStringArray(com.veldevia.ui.sangrahana.standalone.R.array.adjust_stock_mark_up_menuitems)[0]);
		// The screen first describes the sheet layout it expects, with the header at row 7. This
		// matches the row index 6 that writeSheet uses.
		assertTrue(dialogMessage(), dialogMessage().contains("Index, Commodity ID, Commodity Name, MarkUp Percent in row 7"));
		dialogButton(DialogInterface.BUTTON_POSITIVE);
		back(screen, 1, next(screen, OrgCodeAskScreen.class));
		assertEquals(AndroidExplorer.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		// The file explorer's pick is handed back under request code 3 with the sheet path in the
		// "PATH" extra.
		shadowOf(screen).callOnActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("PATH", sheet.getPath()));
		settle();
		assertTrue(dialogMessage(), dialogMessage().contains("Successful : 1"));
		click(screen, "Save");
		// The imported 40 % reaches the database only after Save.
		assertEquals("40", one("SELECT SALES_MARKUP_PERCENT FROM Commodities_Sales_Data WHERE COMMODITY_ID='I2'"));
	}
}
