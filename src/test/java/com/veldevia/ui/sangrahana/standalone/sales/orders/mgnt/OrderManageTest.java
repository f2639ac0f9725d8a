/*
 * Opens the seeded database before each test, gives setting 16658 a store folder under the app's
 * external files directory, and saves one order of 160 with takeOrder(). The first test follows
 * that order from the date list to its detail and cancels it, then checks the status on the head,
 * the lines and the detail screen. The second test exports the date list to an XLS file, finds it
 * under the store folder and reads it back with Apache POI.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

import static com.veldevia.ui.sangrahana.standalone.sales.orders.OrderStockDb.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import java.io.File;
import java.io.FileInputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Orders managed date-wise: list, details, cancel, XLS export. */
@RunWith(RobolectricTestRunner.class)
public class OrderManageTest {
	private File store;

	@Before
	public void setUp(){
		open();
		store = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "store");
		// The export test looks for its file under this path.
		ReceiptPrinter.getInstance().updateItemName(16658, store.getPath());
		takeOrder();
	}

	@Test
	public void orderFoundByDateIsCancelled(){
		DateWiseOrders dates = Robolectric.buildActivity(DateWiseOrders.class).setup().get();
		// There is one date, since takeOrder() saved one order today.
		assertEquals(1, dates.getListAdapter().getCount());
		shadowOf(dates.getListView()).performItemClick(0);
		OrdersListScreen list = next(dates, OrdersListScreen.class);
		assertEquals(1, list.getListAdapter().getCount());
		shadowOf(list.getListView()).performItemClick(0);
		OrderDetailScreen detail = next(list, OrderDetailScreen.class);
		assertEquals("1", detail.order.getRouteCode());
		click(detail, "Update");
		UpdateOrderScreen update = next(detail, UpdateOrderScreen.class);
		click(update, "Order Cancel");
		dialogButton(DialogInterface.BUTTON_POSITIVE);
		// Confirming the cancel starts the code screen. Handing its result back with request code
		// 2 finishes the update screen.
		OrgCodeAskScreen code = next(update, OrgCodeAskScreen.class);
		back(update, 2, code);
		assertTrue(update.isFinishing());
		assertEquals("Cancelled", one("SELECT STATUS FROM Sales_Order_Data"));
		// The cancel reaches the line items too: their only distinct status is Cancelled.
		assertEquals("[Cancelled]", rows("SELECT DISTINCT STATUS FROM Sales_Order_Line_Items").stream().map(r -> r[0]).collect(java.util.stream.Collectors.toList()).toString());
		back(detail, 1, update);
		// After the update screen's result is handed back, the detail screen's order reports the
		// new status through getEmail.
		assertEquals("Cancelled", detail.order.getEmail());
	}

	@Test
	public void dateWiseOrdersExportToXls() throws Exception {
		DateWiseOrders dates = Robolectric.buildActivity(DateWiseOrders.class).setup().get();
		click(dates, "More");
		dialogItem("Export XLS");
		AgentOrOrgCodeAskScreen code = next(dates, AgentOrOrgCodeAskScreen.class);
		back(dates, 1024, code);
		File[] files = new File(store, "Orders/Export").listFiles();
		// If the folder is missing, the message of any dialog shown is printed with the failure.
		assertNotNull(dialogMessage(), files);
		assertEquals(1, files.length);
		try(HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(files[0]))){
			Sheet sheet = book.getSheetAt(0);
			// The last sheet row holds today's date and the day's order total of 160.
			Row last = sheet.getRow(sheet.getLastRowNum());
			assertEquals(new SimpleDateFormat("dd/MM/yyyy").format(new Date()), last.getCell(0).getStringCellValue());
			assertEquals(160.0, last.getCell(1).getNumericCellValue(), 0.001);
		}
	}
}
