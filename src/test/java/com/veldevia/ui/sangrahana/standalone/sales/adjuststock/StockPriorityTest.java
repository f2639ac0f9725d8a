/*
 * Robolectric tests for the sales-priority table, PriorityPositionTableEditScreen. setUp turns on
 * setting 12565 so that item lists are ordered by sales priority. Priorities come in three ways:
 * from the tap dialog, typed into a row, or from an XLS sheet passed through importSheet's menu,
 * org-code gate and explorer result. Set then saves them to Commodities_Data.SALES_PRIORITY after
 * the org-code gate, and the tests read them back ordered by priority.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import static com.veldevia.ui.sangrahana.standalone.sales.orders.OrderStockDb.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.sangrahana.standalone.R;
import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.setup.SetupTestSupport;
import com.veldevia.util.storage.DocumentHelper;
import java.io.File;
import java.util.stream.Collectors;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The sales priority (display order) of the items. */
@RunWith(RobolectricTestRunner.class)
public class StockPriorityTest {
	@Before
	public void setUp(){
		open();
		ReceiptPrinter.getInstance().updateItemName(12565, "true"); // items listed by sales priority
	}

	/**
	 * Finds the row whose getName equals the commodity ID and writes the priority into a freshly
	 * built view's holder. It calls fail if no row matches.
	 */
	static void type(PriorityPositionTableEditScreen screen, String commodity, String priority){
		for(int i = 0; i < screen.getListAdapter().getCount(); i++){
			if(commodity.equals(((CommoditiesItem)screen.getListAdapter().getItem(i)).getName())){
				((PriorityRowHolder)screen.getListAdapter().getView(i, null, screen.getListView()).getTag()).priorityEdit.setText(priority);
				return;
			}
		}
		fail("no " + commodity);
	}

	/** Stock list -> Commodity name -> Adjust All - Sales Priority. */
	private static PriorityPositionTableEditScreen priorities(){
		StockCommodityList list = StockAdjustTest.stockList();
		click(list, list.getString(R.string.cols_commodityname));
		dialogItem("Adjust All - Sales Priority");
		return next(list, PriorityPositionTableEditScreen.class);
	}

	/** Done -> Import from XLS of the sheet at path, through the code gate. */
	private static void importSheet(PriorityPositionTableEditScreen screen, String path) throws Exception {
		click(screen, "Done");
		dialogItem("Import from XLS");
		dialogButton(DialogInterface.BUTTON_POSITIVE);
		// The import is gated by the org-code screen under request code 4. The picked file then
		// comes back under request code 6.
		StockTableTest.orgCode(screen, 4);
		shadowOf(screen).callOnActivityResult(6, Activity.RESULT_OK, new Intent().putExtra("PATH", path));
		// Runs the queued work of the import so that its result dialog is present for the caller's
		// assertions.
		settle();
	}

	@Test
	public void prioritiesAreSetAndOrderTheItems(){
		PriorityPositionTableEditScreen screen = priorities();
		StockTableTest.tap(screen, "I3");
		PriorityEditDialog dialog = next(screen, PriorityEditDialog.class);
		((android.widget.EditText)dialog.findViewById(com.veldevia.R.id.tycoon_prioritypositiondialog_sellingpricefield)).setText("1");
		dialog.findViewById(com.veldevia.R.id.tycoon_prioritypositiondialog_okbutton).performClick();
		// The dialog's result returns to the table under request code 2, putting priority 1 on I3.
		back(screen, 2, dialog);
		type(screen, "I1", "2");
		type(screen, "I2", "3");
		click(screen, "Set");
		back(screen, 0, next(screen, OrgCodeAskScreen.class));
		// All three rows are read back ordered by priority: I3 from the dialog, then I1 and I2
		// from typing.
		assertEquals("[I3 1, I1 2, I2 3]", rows("SELECT COMMODITY_ID, SALES_PRIORITY FROM Commodities_Data ORDER BY SALES_PRIORITY").stream()
				.map(r -> r[0] + " " + r[1]).collect(Collectors.toList()).toString());
		// The table now lists I3 first and I2 last, because setting 12565 orders items by
		// priority.
		assertEquals("I3", ((CommoditiesItem)screen.getListAdapter().getItem(0)).getName());
		assertEquals("I2", ((CommoditiesItem)screen.getListAdapter().getItem(2)).getName());
	}

	@Test
	public void prioritySheetIsImported() throws Exception {
		// The sheet's last column, "Priority", gives Sugar (I2) priority 1 and Rice (I1) priority
		// 2.
		File sheet = SetupTestSupport.writeXls(new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "priority.xls"), 6,
				new String[] {"Index", "Commodity ID", "Commodity Name", "Priority"}, new String[] {"1", "I2", "Sugar", "1"}, new String[] {"2", "I1", "Rice", "2"});
		PriorityPositionTableEditScreen screen = priorities();
		importSheet(screen, sheet.getPath());
		assertTrue(dialogMessage(), dialogMessage().contains("Successful : 2"));
		click(screen, "Set");
		back(screen, 0, next(screen, OrgCodeAskScreen.class));
		// Only rows with a positive priority are kept, so the assertion sees just the two imported
		// items.
		assertEquals("[I2 1, I1 2]", rows("SELECT COMMODITY_ID, SALES_PRIORITY FROM Commodities_Data WHERE SALES_PRIORITY > 0 ORDER BY SALES_PRIORITY").stream()
				.map(r -> r[0] + " " + r[1]).collect(Collectors.toList()).toString());
	}

	@Test
	public void exportedSheetImportsBack() throws Exception {
		// Gives I2 a priority before the export, so the exported sheet has a non-empty value to
		// import.
		sql("UPDATE Commodities_Data SET SALES_PRIORITY = 1 WHERE COMMODITY_ID = 'I2'");
		PriorityPositionTableEditScreen screen = priorities();
		click(screen, "Done");
		dialogItem("Export XLS");
		StockTableTest.orgCode(screen, 1024);
		settle();
		// Closes the export's result dialog with its neutral button before the import starts.
		dialogButton(DialogInterface.BUTTON_NEUTRAL);
		importSheet(screen, DocumentHelper.getStorePath(screen) + "/All_Priority.xls");
		// All three exported rows import back without error.
		assertTrue(dialogMessage(), dialogMessage().contains("Successful : 3"));
	}
}
