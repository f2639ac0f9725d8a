/*
 * Tests the screen that adjusts all commodities' stock with a cost price, reached from the stock
 * list's title menu. Typing new stock and a purchase price into a row shows the averaged cost and
 * the sale price at once, and Save stores them. The second test fills the rows from an XLS sheet
 * instead, after the org-code screen and the file picker. row() takes the table row at the same
 * index as the commodity in the screen's list, so it depends on the table being built in list
 * order.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import static com.veldevia.ui.sangrahana.standalone.sales.orders.OrderStockDb.*;
import static org.junit.Assert.*;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;
import com.veldevia.util.explorer.AndroidExplorer;
import java.io.File;
import java.io.FileOutputStream;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.robolectric.RuntimeEnvironment;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.sangrahana.standalone.R;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Stock received with its cost price, and the prices that follow. */
@RunWith(RobolectricTestRunner.class)
public class StockCostPriceTest {
	@Before
	public void setUp(){
		open();
	}

	static AdjustAllStockAndPrice screen(){
		StockCommodityList list = StockAdjustTest.stockList();
		click(list, list.getString(R.string.cols_commodityname));
		dialogItem("Adjust All - Stock With Cost Price");
		return next(list, AdjustAllStockAndPrice.class);
	}

	static TableRow row(AdjustAllStockAndPrice screen, String commodity){
		// The rows are the children of the table's first child.
		LinearLayout rows = (LinearLayout)screen.table.getChildAt(0);
		for(int i = 0; i < screen.commodities.size(); i++){
			if(commodity.equals(((CommoditiesItem)screen.commodities.get(i)).getName())){
				return (TableRow)rows.getChildAt(i);
			}
		}
		throw new AssertionError("no " + commodity);
	}

	@Test
	public void stockWithCostPriceIsSaved(){
		AdjustAllStockAndPrice screen = screen();
		TableRow rice = row(screen, "I1"); // 100 in stock at 32, 25 % mark-up
		((EditText)rice.findViewById(R.id.newstock_row)).setText("10");
		((EditText)rice.findViewById(R.id.new_purchase_price_row)).setText("43");
		// (100 × 32 + 10 × 43) / 110 = 3630 / 110 = 33.0, and 33 plus 25 % gives 41.25.
		assertEquals("33.0", ((TextView)rice.findViewById(R.id.costprice_row)).getText().toString());
		assertEquals("41.25", ((TextView)rice.findViewById(R.id.saleprice_row)).getText().toString());
		click(screen, "Save");
		// Save finishes the screen, with I1 at 100 + 10 = 110.
		assertTrue(screen.isFinishing());
		assertEquals("110", stockOf("I1"));
		assertArrayEquals(new String[]{"41.25", "33", "25"},
				rows("SELECT AMOUNT_PER_UNIT, AVG_PURCHASE_PRICE, SALES_MARKUP_PERCENT FROM Commodities_Sales_Data WHERE COMMODITY_ID='I1'").get(0));
		// Nothing was typed for I2, so its stock and prices are unchanged.
		assertEquals("50", stockOf("I2"));
		assertArrayEquals(new String[]{"30", "24"}, rows("SELECT AMOUNT_PER_UNIT, AVG_PURCHASE_PRICE FROM Commodities_Sales_Data WHERE COMMODITY_ID='I2'").get(0));
	}

	@Test
	public void stockAndPriceSheetIsImportedAndSaved() throws Exception {
		File store = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "store");
		store.mkdirs();
		File sheet = new File(store, "stock_price.xls");
		try(HSSFWorkbook book = new HSSFWorkbook(); FileOutputStream out = new FileOutputStream(sheet)){
			HSSFSheet s = book.createSheet("Stock");
			String[] head = {"Index", "Commodity ID", "Commodity Name", "Stock", "Purchase Price", "MarkUp Percent"};
			// The header goes in zero-based row 6, the seventh row, which the import dialog names
			// as row 7; the one data row follows it.
			Row h = s.createRow(6);
			for(int i = 0; i < head.length; i++){
				h.createCell(i).setCellValue(head[i]);
			}
			Row r = s.createRow(7);
			r.createCell(0).setCellValue(1);
			r.createCell(1).setCellValue("I2");
			r.createCell(2).setCellValue("Sugar");
			r.createCell(3).setCellValue(50);
			r.createCell(4).setCellValue(30);
			r.createCell(5).setCellValue(25);
			book.write(out);
		}
		AdjustAllStockAndPrice screen = screen();
		click(screen, screen.getString(R.string.menu_sangrahana));
		dialogItem("Import from XLS");
		assertTrue(dialogMessage(), dialogMessage().contains("Index, Commodity ID, Commodity Name, Stock, Purchase Price, MarkUp Percent in row 7"));
		dialogButton(DialogInterface.BUTTON_POSITIVE);
		back(screen, 1, next(screen, OrgCodeAskScreen.class));
		// After the code screen the file picker starts, and its result is replayed with request
		// code 3 and the sheet's PATH.
		assertEquals(AndroidExplorer.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		shadowOf(screen).callOnActivityResult(3, Activity.RESULT_OK, new Intent().putExtra("PATH", sheet.getPath()));
		settle();
		// One data row gives one success.
		assertTrue(dialogMessage(), dialogMessage().contains("Successful : 1"));
		click(screen, "Save");
		assertEquals("100", stockOf("I2")); // 50 + 50
		assertArrayEquals(new String[]{"33.75", "27"}, // (50 x 24 + 50 x 30) / 100 = 27, + 25 %
				rows("SELECT AMOUNT_PER_UNIT, AVG_PURCHASE_PRICE FROM Commodities_Sales_Data WHERE COMMODITY_ID='I2'").get(0));
	}

	static String stockOf(String c){
		// Reads the non-promo row; the id is joined into the SQL text.
		return one("SELECT STOCK_POSITION FROM Stock_Position WHERE IS_PROMO_ITEM='false' AND COMMODITY_ID='" + c + "'");
	}
}
