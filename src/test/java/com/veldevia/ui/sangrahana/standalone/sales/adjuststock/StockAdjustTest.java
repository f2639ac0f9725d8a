/*
 * Tests adjusting one commodity's stock from the stock list. A save with no quantity is refused, a
 * negative quantity lowers stock, and a positive one with a purchase price raises it and reprices
 * the commodity. Each test picks commodity I2, which starts at 50, and the change is stored only
 * after the org-code screen returns. stockList and row are shared with StockCostPriceTest.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import static com.veldevia.ui.sangrahana.standalone.sales.orders.OrderStockDb.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** One commodity's stock adjusted. */
@RunWith(RobolectricTestRunner.class)
public class StockAdjustTest {
	@Before
	public void setUp(){
		open();
	}

	static StockCommodityList stockList(){
		return Robolectric.buildActivity(StockCommodityList.class,
				new Intent(RuntimeEnvironment.getApplication(), StockCommodityList.class).putExtra("WHICH SCREEN", 269)).setup().get();
	}

	/**
	 * Returns the adapter position of the named commodity and throws if the list lacks it.
	 */
	static int row(StockCommodityList list, String commodity){
		for(int i = 0; i < list.getListAdapter().getCount(); i++){
			if(commodity.equals(((CommoditiesItem)list.getListAdapter().getItem(i)).getName())){
				return i;
			}
		}
		throw new AssertionError("no " + commodity);
	}

	@Test
	public void nonNumericStockIsRefused(){
		StockCommodityList list = stockList();
		shadowOf(list.getListView()).performItemClick(row(list, "I2"));
		EachCommodityStockAdjust adjust = next(list, EachCommodityStockAdjust.class);
		click(adjust, "Save"); // no quantity typed
		// The toast is shown, no code screen starts, and the stock stays at 50.
		assertEquals("Please enter valid stock.", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(adjust).getNextStartedActivity());
		assertEquals("50", one("SELECT STOCK_POSITION FROM Stock_Position WHERE COMMODITY_ID='I2' AND IS_PROMO_ITEM='false'"));
	}

	@Test
	public void stockReducedByANegativeQuantity(){
		StockCommodityList list = stockList();
		shadowOf(list.getListView()).performItemClick(row(list, "I2"));
		EachCommodityStockAdjust adjust = next(list, EachCommodityStockAdjust.class);
		adjust.quantityField.setText("-"); // typed key by key
		adjust.quantityField.setText("-10");
		click(adjust, "Save");
		// The org-code screen returns 1 before the change is stored: 50 - 10 = 40.
		back(adjust, 1, next(adjust, OrgCodeAskScreen.class));
		assertEquals("40", one("SELECT STOCK_POSITION FROM Stock_Position WHERE COMMODITY_ID='I2' AND IS_PROMO_ITEM='false'"));
	}

	@Test
	public void stockAddedToOneCommodity(){
		StockCommodityList list = stockList();
		shadowOf(list.getListView()).performItemClick(row(list, "I2"));
		EachCommodityStockAdjust adjust = next(list, EachCommodityStockAdjust.class);
		adjust.quantityField.setText("15");
		adjust.amountPerUnitField.setText("30"); // bought at 30, stock of 50 held at 24
		click(adjust, "Save");
		OrgCodeAskScreen code = next(adjust, OrgCodeAskScreen.class);
		back(adjust, 1, code);
		// Once the code screen returns, the adjust screen finishes and stock becomes 50 + 15 = 65.
		// For the prices, (1200 + 450) / 65 = 25.38, and 25.38 × 1.25 = 31.725, asserted as 31.72.
		assertTrue(adjust.isFinishing());
		assertEquals("65", one("SELECT STOCK_POSITION FROM Stock_Position WHERE COMMODITY_ID='I2' AND IS_PROMO_ITEM='false'"));
		// average purchase price (50 x 24 + 15 x 30) / 65, sale price with the 25 % mark-up
		assertArrayEquals(new String[]{"25.38", "31.72"},
				rows("SELECT AVG_PURCHASE_PRICE, AMOUNT_PER_UNIT FROM Commodities_Sales_Data WHERE COMMODITY_ID='I2'").get(0));
	}
}
