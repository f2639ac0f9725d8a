/*
 * Robolectric tests for the stock list's XLS actions: exporting, mailing and opening the file in a
 * viewer, plus exporting from the category screens. setUp opens the test database through
 * OrderStockDb and writes the store directory path into ReceiptPrinter setting 16658. The exported
 * files are then looked for under that directory. Each test goes through the menu helper, which
 * picks a stock-list menu entry and passes the OrgCodeAskScreen gate under that action's request
 * code. sheetText flattens the first sheet of a workbook so that the assertions can match whole
 * rows as plain text.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import static com.veldevia.ui.sangrahana.standalone.sales.orders.OrderStockDb.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import com.veldevia.misc.Files;
import com.veldevia.ui.sangrahana.standalone.R;
import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The stock list as XLS: export, mail, view. */
@RunWith(RobolectricTestRunner.class)
public class StockListXlsTest {
	/**
	 * Directory the exports are expected in; it is the same path that setUp stores in setting
	 * 16658.
	 */
	private File store;

	@Before
	public void setUp(){
		open();
		store = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "store");
		// Without this path the exports would be written somewhere the tests do not look.
		ReceiptPrinter.getInstance().updateItemName(16658, store.getPath());
	}

	/**
	 * Opens the stock list, picks the item from the commodity-name menu and answers the org-code
	 * screen, so the chosen action runs under the given request code.
	 */
	private StockCommodityList menu(String item, int request){
		StockCommodityList list = StockAdjustTest.stockList();
		click(list, list.getString(R.string.cols_commodityname));
		dialogItem(item);
		back(list, request, next(list, OrgCodeAskScreen.class));
		return list;
	}

	/**
	 * Each row becomes its cells' text, each followed by "|", and the row ends with a newline. For
	 * example, the Rice row reads "Rice|Grocery|100.0|Nos|32.0|3200.0|".
	 */
	static String sheetText(File xls) throws Exception {
		try(HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(xls))){
			StringBuilder text = new StringBuilder();
			for(Row r : book.getSheetAt(0)){
				r.forEach(c -> text.append(c).append("|"));
				text.append("\n");
			}
			return text.toString();
		}
	}

	@Test
	public void stockListIsExported() throws Exception {
		StockCommodityList list = menu("Export XLS", 1024);
		// The file sits two folder levels deep, named by the sales and stocks export-folder string
		// resources.
		File xls = new File(store, list.getString(R.string.exportdirname_sales) + "/" + list.getString(R.string.exportdirname_stocks) + "/All_Stock.xls");
		assertTrue(dialogMessage(), xls.isFile());
		String text = sheetText(xls);
		// The last column is stock times price: 100 × 32.0 = 3200.0 for Rice and 24 × 16.0 = 384.0
		// for Cola.
		assertTrue(text, text.contains("Rice|Grocery|100.0|Nos|32.0|3200.0|"));
		assertTrue(text, text.contains("Cola|Drinks|24.0|Nos|16.0|384.0|"));
	}

	@Test
	public void stockListIsMailedToTheUser() throws Exception {
		StockCommodityList list = menu("Mail XLS", 1025);
		// The list starts a chooser, and the actual send intent is carried inside it as
		// EXTRA_INTENT.
		Intent chooser = shadowOf(list).getNextStartedActivity();
		Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND_MULTIPLE, mail.getAction());
		assertArrayEquals(new String[]{"ravi@localhost"}, mail.getStringArrayExtra(Intent.EXTRA_EMAIL));
		// The first attached stream is the exported workbook, and its sheet is checked for the
		// Sugar row.
		ArrayList<Uri> files = mail.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
		File xls = new File(files.get(0).getPath());
		assertEquals("All_Stock.xls", xls.getName());
		assertTrue(sheetText(xls).contains("Sugar|Grocery|50.0|"));
	}

	@Test
	public void stockListIsOpenedInTheXlsViewer(){
		Intent view = new Intent(Intent.ACTION_VIEW).setType("application/vnd.ms-excel");
		ResolveInfo viewer = new ResolveInfo();
		viewer.activityInfo = new ActivityInfo();
		viewer.activityInfo.packageName = "org.example.xlsviewer";
		viewer.activityInfo.name = "Viewer";
		// Registers a fake viewer for the XLS MIME type so that the ACTION_VIEW intent resolves to
		// an activity, and the list has somewhere to open the file.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(view, viewer);
		StockCommodityList list = menu("View XLS", 1026);
		Intent opened = shadowOf(list).getNextStartedActivity();
		// A null intent means nothing was started, and the dialog text is shown as the failure
		// message.
		assertNotNull(dialogMessage(), opened);
		assertEquals(Intent.ACTION_VIEW, opened.getAction());
		assertTrue(opened.getData().getPath(), new File(opened.getData().getPath()).isFile());
		assertTrue(opened.getData().getPath().endsWith("All_Stock.xls"));
	}

	/** Manage Stock → By Category → Export XLS (each category's stock as the list shows it), then a category's items → Export XLS. */
	@Test
	public void categoriesAndTheirItemsAreExported() throws Exception {
		// Request 269 under the "WHICH SCREEN" extra opens the categories screen used by Manage
		// Stock.
		StockCategories categories = Robolectric.buildActivity(StockCategories.class,
				new Intent(RuntimeEnvironment.getApplication(), StockCategories.class).putExtra("WHICH SCREEN", 269)).setup().get();
		click(categories, categories.getString(R.string.ListCommoditiesScreenInfo));
		dialogItem("Export XLS");
		back(categories, 1024, next(categories, OrgCodeAskScreen.class));
		// The message names a directory and a file joined by " as ". The text before the first '/'
		// is dropped to leave the path.
		String[] shown = dialogMessage().split(" as ");
		File xls = new File(shown[0].substring(shown[0].indexOf('/')), shown[1]);
		assertTrue(dialogMessage(), xls.isFile());
		String text = sheetText(xls);
		// Each category's stock is the sum of its items: Grocery 150 = Rice 100 + Sugar 50, and
		// Drinks holds only Cola at 24.
		assertTrue(text, text.contains("\nCategory|Stock|\nGrocery|150.0|\nDrinks|24.0|\n"));
		shadowOf(categories.getListView()).performItemClick(0);
		StockCommoditiesByCategories items = next(categories, StockCommoditiesByCategories.class);
		click(items, items.getString(R.string.ListCommoditiesScreenInfo));
		dialogItem("Export XLS");
		back(items, 1024, next(items, OrgCodeAskScreen.class));
		// After the category's own items are exported, exactly one file ending "_Stock.xls" exists
		// under the store directory.
		assertEquals(dialogMessage(), 1, Files.find(store, "_Stock.xls").size());
	}
}
