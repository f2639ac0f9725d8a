/*
 * Robolectric tests for StockPositionTableEditScreen, the bulk stock table. The table is reached
 * from the stock list through the table() helper. Quantities are entered in row holders with type
 * or through StockEditDialog with tap. Receive, Clear, import and export are each gated by
 * OrgCodeAskScreen with request codes 0, 3, 4 and 1024. The results are checked in Stock_Position,
 * in toasts and dialog text, and in PrinterService log lines. The static helpers writeSheet,
 * importSheet, tap and orgCode are also used by the price and priority tests.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import static com.veldevia.ui.sangrahana.standalone.sales.orders.OrderStockDb.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.explorer.AndroidExplorer;
import com.veldevia.util.printer.PrinterRouter;
import android.content.ComponentName;
import java.io.File;
import java.io.FileOutputStream;
import java.util.stream.Collectors;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The bulk stock table: receive, clear, XLS import/export, print. */
@RunWith(RobolectricTestRunner.class)
public class StockTableTest {
	/**
	 * Directory used for sheets and exports, and also stored in setting 16658.
	 */
	private File store;

	@Before
	public void setUp(){
		open();
		store = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "store");
		// writeSheet's FileOutputStream needs the directory to exist already.
		store.mkdirs();
		ReceiptPrinter.getInstance().updateItemName(16658, store.getPath());
	}

	/** Stock list → More → "Adjust All - Stock". */
	static StockPositionTableEditScreen table(){
		StockCommodityList list = StockAdjustTest.stockList();
		click(list, list.getString(com.veldevia.ui.sangrahana.standalone.R.string.cols_commodityname));
		dialogItem("Adjust All - Stock");
		return next(list, StockPositionTableEditScreen.class);
	}

	/**
	 * Finds the row by commodity ID and writes the quantity into its holder's priceEdit field. It
	 * calls fail if the ID is not listed.
	 */
	static void type(StockPositionTableEditScreen table, String commodity, String qty){
		for(int i = 0; i < table.getListAdapter().getCount(); i++){
			if(commodity.equals(((CommoditiesItem)table.getListAdapter().getItem(i)).getName())){
				CommodityRowHolder row = (CommodityRowHolder)table.getListAdapter().getView(i, null, table.getListView()).getTag();
				row.priceEdit.setText(qty);
				return;
			}
		}
		fail("no " + commodity);
	}

	/** Taps the list row of this commodity, as a user taps an item. */
	static void tap(android.app.ListActivity screen, String commodity){
		for(int i = 0; i < screen.getListAdapter().getCount(); i++){
			if(commodity.equals(((CommoditiesItem)screen.getListAdapter().getItem(i)).getName())){
				// Clicks position i with id i and no view, then settles so that the started dialog
				// is ready for next().
				screen.getListView().performItemClick(null, i, i);
				settle();
				return;
			}
		}
		fail("no " + commodity);
	}

	/**
	 * Reads only the non-promotion stock row of the commodity.
	 */
	static String stock(String commodity){
		return one("SELECT STOCK_POSITION FROM Stock_Position WHERE IS_PROMO_ITEM='false' AND COMMODITY_ID='" + commodity + "'");
	}

	/**
	 * Answers the org-code screen and returns its result to the screen under the given request
	 * code.
	 */
	static void orgCode(Activity screen, int request){
		back(screen, request, next(screen, OrgCodeAskScreen.class));
	}

	static void menu(StockPositionTableEditScreen table, String item){
		click(table, table.getString(com.veldevia.ui.sangrahana.standalone.R.string.cols_commodityname));
		dialogItem(item);
	}

	@Test
	public void stockIsReceived(){
		StockPositionTableEditScreen table = table();
		type(table, "I1", "5");
		type(table, "I3", "7");
		click(table, "Receive");
		// Counts only rows with a positive quantity: I1 +5 and I3 +7 make 2 commodities and 12 in
		// total.
		assertTrue(dialogMessage(), dialogMessage().contains("Stock For : 2 Commodities &\nTotal New Stock : 12"));
		dialogButton(DialogInterface.BUTTON_POSITIVE);
		orgCode(table, 0);
		// New stock is added to the existing stock: I1 100 + 5 = 105, I2 stays at 50, and I3 24 +
		// 7 = 31.
		assertEquals("105", stock("I1"));
		assertEquals("50", stock("I2"));
		assertEquals("31", stock("I3"));
	}

	@Test
	public void tappedItemTakesItsQuantityFromTheDialog(){
		StockPositionTableEditScreen table = table();
		tap(table, "I1");
		StockEditDialog dialog = next(table, StockEditDialog.class);
		android.widget.EditText qty = (android.widget.EditText)dialog.findViewById(com.veldevia.R.id.ENTERED_QTY);
		// -101 on a stock of 100 would leave -1, so the dialog refuses it with a toast and stays
		// open.
		qty.setText("-101");
		dialog.findViewById(com.veldevia.R.id.CONFIRM_BUTTON).performClick();
		assertEquals("Present stok is 100.0, Stock position can not be negetive.", ShadowToast.getTextOfLatestToast());
		assertFalse(dialog.isFinishing());
		qty.setText("5");
		dialog.findViewById(com.veldevia.R.id.CONFIRM_BUTTON).performClick();
		// The accepted quantity returns to the table under request code 2 and counts like a typed
		// one.
		back(table, 2, dialog);
		click(table, "Receive");
		assertTrue(dialogMessage(), dialogMessage().contains("Stock For : 1 Commodities &\nTotal New Stock : 5"));
		dialogButton(DialogInterface.BUTTON_POSITIVE);
		orgCode(table, 0);
		assertEquals("105", stock("I1"));
	}

	@Test
	public void noPositiveQuantityIsRefused(){
		StockPositionTableEditScreen table = table();
		// Zero and negative entries are both ignored, so nothing is left to receive.
		type(table, "I1", "0");
		type(table, "I2", "-4");
		click(table, "Receive");
		assertEquals("No new stock to receive.", ShadowToast.getTextOfLatestToast());
		// No activity was started, so the org-code gate was never reached and the stock is
		// unchanged.
		assertNull(shadowOf(table).getNextStartedActivity());
		assertEquals("100", stock("I1"));
		assertEquals("50", stock("I2"));
	}

	@Test
	public void allStockIsCleared(){
		StockPositionTableEditScreen table = table();
		menu(table, "Clear all stock");
		dialogButton(DialogInterface.BUTTON_POSITIVE);
		orgCode(table, 3);
		// DISTINCT leaves the single value 0, so every row is cleared, promotion rows included.
		assertEquals("[0]", rows("SELECT DISTINCT STOCK_POSITION FROM Stock_Position").stream().map(r -> r[0]).collect(Collectors.toList()).toString());
	}

	@Test
	public void stockSheetIsImportedAndReceived() throws Exception {
		File sheet = new File(store, "stock.xls");
		writeSheet(sheet, "Stock", new Object[][]{{"I2", "Sugar", 20}, {"I3", "Cola", 6}});
		StockPositionTableEditScreen table = table();
		// The sheet fills the quantities: Sugar 20 and Cola 6, which total 26 in the Receive
		// summary.
		importSheet(table, sheet);
		assertTrue(dialogMessage(), dialogMessage().contains("Successful : 2"));
		click(table, "Receive");
		assertTrue(dialogMessage(), dialogMessage().contains("Total New Stock : 26"));
		dialogButton(DialogInterface.BUTTON_POSITIVE);
		orgCode(table, 0);
		// I2 becomes 50 + 20 = 70 and I3 becomes 24 + 6 = 30.
		assertEquals("70", stock("I2"));
		assertEquals("30", stock("I3"));
	}

	@Test
	public void importedStockStaysShownAfterARowIsEdited() throws Exception {
		File sheet = new File(store, "stock.xls");
		writeSheet(sheet, "Stock", new Object[][]{{"I2", "Sugar", 20}});
		StockPositionTableEditScreen table = table();
		importSheet(table, sheet);
		tap(table, "I1");
		StockEditDialog dialog = next(table, StockEditDialog.class);
		((android.widget.EditText)dialog.findViewById(com.veldevia.R.id.ENTERED_QTY)).setText("5");
		dialog.findViewById(com.veldevia.R.id.CONFIRM_BUTTON).performClick();
		back(table, 2, dialog);
		String shown = "";
		for(int i = 0; i < table.getListAdapter().getCount(); i++){
			CommoditiesItem item = (CommoditiesItem)table.getListAdapter().getItem(i);
			shown += item.getName() + "=" + item.getVolume() + " ";
		}
		// Both the dialog's 5 for I1 and the imported 20 for I2 remain in the items' volumes.
		assertTrue(shown, shown.contains("I1=5.0 ") && shown.contains("I2=20.0 "));
	}

	@Test
	public void sheetWithWrongHeaderIsReported() throws Exception {
		File sheet = new File(store, "prices.xls");
		writeSheet(sheet, "Price", new Object[][]{{"I2", "Sugar", 20}});
		StockPositionTableEditScreen table = table();
		importSheet(table, sheet);
		// The sheet's last header is "Price", not the expected "Stock", so the import stops and
		// the table stays open with no stock changed.
		assertEquals("Mismatch in Column Header Stock", dialogMessage());
		assertFalse(table.isFinishing());
		assertEquals("50", stock("I2"));
	}

	@Test
	public void stockListIsExportedToXls() throws Exception {
		StockPositionTableEditScreen table = table();
		menu(table, "Export XLS");
		orgCode(table, 1024);
		// This export lands directly in the store directory, not in the subfolders the stock list
		// uses.
		File xls = new File(store, "All_Stock.xls");
		assertTrue(dialogMessage(), xls.isFile());
		String text = StockListXlsTest.sheetText(xls);
		assertTrue(text, text.contains("Rice|Grocery|100.0|Nos|32.0|3200.0|"));
		// Value is stock × price: 50 × 24.0 = 1200.0.
		assertTrue(text, text.contains("Sugar|Grocery|50.0|Nos|24.0|1200.0|"));
		assertTrue(text, text.contains("Cola|Drinks|24.0|Nos|16.0|384.0|"));
	}

	@Test
	public void stockListIsPrinted(){
		ReceiptPrinter.getInstance().updateItemName(16696, "3"); // the built-in printer
		shadowOf(RuntimeEnvironment.getApplication()).setBindServiceCallsOnServiceConnectedDirectly(true);
		// The bind to this service component is answered directly with a null binder.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName("woyou.aidlservice.jiuiv5", "woyou.aidlservice.jiuiv5.IWoyouService"), null);
		StockPositionTableEditScreen table = table();
		PrinterRouter.connect(table, new Handler(Looper.getMainLooper()));
		settle();
		menu(table, "Print stock");
		dialogButton(DialogInterface.BUTTON_POSITIVE);
		// The print is checked through the lines logged under the tag "PrinterService".
		String printed = ShadowLog.getLogsForTag("PrinterService").stream().map(l -> l.msg).collect(Collectors.joining("\n"));
		assertTrue(printed, printed.contains("Stock Detail"));
		// Each printed row is a number and a padded item name, followed by its stock to two
		// decimals.
		assertTrue(printed, printed.contains("2 Rice          100.00"));
		assertTrue(printed, printed.contains("3 Sugar         50.00"));
	}

	@Test
	public void stockListIsPrintedFromTheListMenu(){
		ReceiptPrinter.getInstance().updateItemName(16696, "3"); // the built-in printer
		shadowOf(RuntimeEnvironment.getApplication()).setBindServiceCallsOnServiceConnectedDirectly(true);
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName("woyou.aidlservice.jiuiv5", "woyou.aidlservice.jiuiv5.IWoyouService"), null);
		StockCommodityList list = StockAdjustTest.stockList();
		PrinterRouter.connect(list, new Handler(Looper.getMainLooper()));
		settle();
		click(list, list.getString(com.veldevia.ui.sangrahana.standalone.R.string.cols_commodityname));
		dialogItem("Print-Portable Printer");
		orgCode(list, 9);
		String printed = ShadowLog.getLogsForTag("PrinterService").stream().map(l -> l.msg).collect(Collectors.joining("\n"));
		assertTrue(printed, printed.contains("Type : Sale Item"));
		// The (?s) flag lets "." match newlines, so the pattern can find the row anywhere in the
		// joined log.
		assertTrue(printed, printed.matches("(?s).*Rice +100.*"));
		assertTrue(printed, printed.matches("(?s).*Cola +24.*"));
	}

	/** The stock import sheet: header row 7 (index 6) Index | Commodity ID | Commodity Name | <last>, rows after it. */
	static void writeSheet(File f, String lastHeader, Object[][] rows) throws Exception {
		try(HSSFWorkbook book = new HSSFWorkbook(); FileOutputStream out = new FileOutputStream(f)){
			HSSFSheet sheet = book.createSheet("Stock");
			Row head = sheet.createRow(6);
			String[] names = {"Index", "Commodity ID", "Commodity Name", lastHeader};
			for(int i = 0; i < names.length; i++){
				head.createCell(i).setCellValue(names[i]);
			}
			for(int r = 0; r < rows.length; r++){
				Row row = sheet.createRow(7 + r);
				row.createCell(0).setCellValue(r + 1);
				row.createCell(1).setCellValue((String)rows[r][0]);
				row.createCell(2).setCellValue((String)rows[r][1]);
				// The value is always written as a double, so 20 becomes 20.0 in the cell.
				row.createCell(3).setCellValue(((Number)rows[r][2]).doubleValue());
			}
			book.write(out);
		}
	}

	/** Menu "Import from XLS" → OK → org code → the file explorer hands back the picked sheet. */
	static void importSheet(StockPositionTableEditScreen table, File sheet){
		menu(table, "Import from XLS");
		dialogButton(DialogInterface.BUTTON_POSITIVE);
		orgCode(table, 4);
		// Asserts that the org-code step opened AndroidExplorer before its result is faked.
		Intent explorer = shadowOf(table).getNextStartedActivity();
		assertEquals(AndroidExplorer.class.getName(), explorer.getComponent().getClassName());
		// The picked sheet is returned under request code 6 with its path in "PATH".
		shadowOf(table).callOnActivityResult(6, Activity.RESULT_OK, new Intent().putExtra("PATH", sheet.getPath()));
		settle();
	}

	/** Table → "Promotion items" → Back → Yes: the caller reloads in the mode the table hands back. */
	static void leaveInPromoMode(Activity caller, int request){
		StockPositionTableEditScreen table = next(caller, StockPositionTableEditScreen.class);
		((android.widget.Spinner)table.findViewById(com.veldevia.R.id.MANAGE_STOCK_MODE)).setSelection(1);
		settle();
		click(table, "Back");
		dialogButton(DialogInterface.BUTTON_POSITIVE);
		// The table's result goes to the caller under the given request code, and the caller
		// reloads in that mode.
		back(caller, request, table);
	}

	@Test
	public void listShowsPromoStockAfterTheTableIsLeftInPromoMode(){
		// Gives I1 promotion stock 7, unlike its normal stock of 100, so the reload shows which
		// mode was used.
		sql("UPDATE Stock_Position SET STOCK_POSITION=7 WHERE COMMODITY_ID='I1' AND IS_PROMO_ITEM='true'");
		StockCommodityList list = StockAdjustTest.stockList();
		click(list, list.getString(com.veldevia.ui.sangrahana.standalone.R.string.cols_commodityname));
		dialogItem("Adjust All - Stock");
		leaveInPromoMode(list, 8);
		assertEquals(7f, ((CommoditiesItem)list.getListAdapter().getItem(StockAdjustTest.row(list, "I1"))).getVolume(), 0f);
	}

	@Test
	public void categoriesShowPromoStockAfterTheTableIsLeftInPromoMode(){
		sql("UPDATE Stock_Position SET STOCK_POSITION=7 WHERE COMMODITY_ID='I1' AND IS_PROMO_ITEM='true'");
		StockCategories categories = org.robolectric.Robolectric.buildActivity(StockCategories.class,
				new Intent(RuntimeEnvironment.getApplication(), StockCategories.class).putExtra("WHICH SCREEN", 269)).setup().get();
		click(categories, categories.getString(com.veldevia.ui.sangrahana.standalone.R.string.ListCommoditiesScreenInfo));
		dialogItem("Adjust All - Stock");
		leaveInPromoMode(categories, 1);
		assertEquals("C1", ((CommoditiesItem)categories.getListAdapter().getItem(0)).getSku());
		assertEquals(7f, ((CommoditiesItem)categories.getListAdapter().getItem(0)).getVolume(), 0f);
	}

	@Test
	public void fractionalStockIsTotalled(){
		StockPositionTableEditScreen table = table();
		type(table, "I1", "2.5");
		type(table, "I3", "2.5");
		click(table, "Receive");
		// Fractional entries are totalled as a decimal, 2.5 + 2.5 = 5.0.
		assertTrue(dialogMessage(), dialogMessage().contains("Stock For : 2 Commodities &\nTotal New Stock : 5.0"));
	}
}
