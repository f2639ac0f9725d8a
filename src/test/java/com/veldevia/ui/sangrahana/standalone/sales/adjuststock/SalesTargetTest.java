/*
 * Tests category-wise sales targets opened from the commodity categories screen. Targets typed per
 * category are saved once the org-code screen returns, a second save adds to the stored target,
 * and the targets export to an XLS file. setUp points setting 16658 at a store folder under the
 * app's external files, so the export's path is known.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import static com.veldevia.ui.sangrahana.standalone.sales.orders.OrderStockDb.*;
import static org.junit.Assert.*;

import android.content.Intent;
import com.veldevia.db.items.ReturnRecord;
import com.veldevia.ui.sangrahana.standalone.R;
import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import java.io.File;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Category-wise sales targets. */
@RunWith(RobolectricTestRunner.class)
public class SalesTargetTest {
	private File store;

	@Before
	public void setUp(){
		open();
		ReceiptPrinter.getInstance().updateItemName(12582, "true"); // sales targets in use
		store = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "store");
		ReceiptPrinter.getInstance().updateItemName(16658, store.getPath());
	}

	/**
	 * Writes the amount into the value field of the row whose description matches. The holder
	 * comes from the tag of the view that getView returns, and a category not in the list fails
	 * the test.
	 */
	static void target(AdjustAllSalesTargetCategoryWise screen, String category, String amount){
		for(int i = 0; i < screen.getListAdapter().getCount(); i++){
			if(category.equals(((ReturnRecord)screen.getListAdapter().getItem(i)).getDescription())){
				((RowViewHolder)screen.getListAdapter().getView(i, null, screen.getListView()).getTag()).valueView1.setText(amount);
				return;
			}
		}
		fail("no " + category);
	}

	@Test
	public void targetsAreAddedPerCategoryAndExported() throws Exception {
		StockCategories categories = Robolectric.buildActivity(StockCategories.class,
				new Intent(RuntimeEnvironment.getApplication(), StockCategories.class).putExtra("WHICH SCREEN", 269)).setup().get();
		click(categories, categories.getString(R.string.ListCommoditiesScreenInfo));
		dialogItem("Adjust All - Sales Target");
		AdjustAllSalesTargetCategoryWise screen = next(categories, AdjustAllSalesTargetCategoryWise.class);
		target(screen, "C1", "5000");
		click(screen, "Save");
		// The org-code screen returns code 0 before the saved target is read.
		back(screen, 0, next(screen, OrgCodeAskScreen.class));
		assertEquals("5000", one("SELECT TARGET_AMOUNT FROM Sales_Target_Data WHERE CATEGORY_ID='C1'"));
		target(screen, "C1", "1500"); // added to the target set before
		target(screen, "C2", "800");
		click(screen, "Save");
		back(screen, 0, next(screen, OrgCodeAskScreen.class));
		// 5000 from the first save plus 1500 gives 6500; C2, saved only once, stays at 800.
		assertEquals("6500", one("SELECT TARGET_AMOUNT FROM Sales_Target_Data WHERE CATEGORY_ID='C1'"));
		assertEquals("800", one("SELECT TARGET_AMOUNT FROM Sales_Target_Data WHERE CATEGORY_ID='C2'"));

		click(screen, "More");
		dialogItem("Export XLS");
		File xls = new File(store, "Exports/Sales_Target/Sales_Taget.xls");
		assertTrue(dialogMessage(), xls.isFile());
		String text = StockListXlsTest.sheetText(xls);
		// The sheet lists rows by category name with one decimal, Grocery followed by Drinks.
		assertTrue(text, text.contains("Grocery|6500.0|\nDrinks|800.0|"));
	}
}
