package com.veldevia.ui.sangrahana.standalone.sales.reports;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.FreshApp;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Reports tests: a fresh database per test (the singletons reset), set up as a finished first run leaves it. */
public abstract class ReportsTestBase {
	@Before
	public void freshDatabase() throws Exception {
		// AsyncTasks run their background part at once on the calling thread; the rest comes by the main looper
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		FreshApp.open();
		// what registration leaves: the user (ROLE 1, the bills' FROM_TYCOON) and the organization (ROLE 6), its name in 16640
		FreshApp.finishedSetup(FreshApp.registered("A1", "Ravi", "Ravi", "9800000000", "ravi@shop.example", 1),
				FreshApp.registered("O1", "Shop", "Shop", "9800000000", "shop@shop.example", 6));
		// the device keeps network time, so no screen stops on the date & time prompt
		android.provider.Settings.System.putInt(RuntimeEnvironment.getApplication().getContentResolver(), "auto_time", 1);
	}

	@After
	public void noCrashExit(){
		Thread.setDefaultUncaughtExceptionHandler(null);
		ShadowPausedAsyncTask.reset();
	}

	protected static void sql(String statement){
		DataManager.getInstance().getDatabase().executeSql(statement);
	}

	protected static void setting(int id, String value){
		ReceiptPrinter.updateItemName(id, value);
	}

	protected static final long NOW = System.currentTimeMillis();

	protected static String sqlDate(long time){
		return new java.sql.Date(time).toString();
	}

	protected static String q(String s){
		return s == null ? "NULL" : "'" + s.replace("'", "''") + "'";
	}

	/** A bill row (Sales_Bill_Data) as the billing screens save it. */
	protected static void bill(String id, String number, String clientId, String client, int type, String status,
			double amount, double balance, double tax, long time){
		sql("INSERT INTO Sales_Bill_Data (BILL_ID, ID, BILL_NUMBER, TOTAL_LINE_ITEMS, BALANCE_AMOUNT, BILL_AMOUNT,"
				+ " BILL_DATE, DUE_DATE, TO_TYCOON, FROM_TYCOON, RECEIPT, STATUS, REQ_ID, BILL_TYPE, CLIENT_NAME,"
				+ " DISCOUNT_AMOUNT, BILL_DISCOUNT_AMOUNT, TAX_AMOUNT, DATE_TIME, DUE_DATE_TIME, SQL_BILL_DATE_TIME,"
				+ " LAST_TRANSACTION_TIME, ROUND_OFF_AMOUNT) VALUES (" + q(id) + "," + q(id) + "," + q(number) + ",1,"
				+ balance + "," + amount + "," + q(new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date(time)))
				+ "," + q(new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date(time))) + "," + q(clientId)
				+ ",'A1','', " + q(status) + "," + time + "," + type + "," + q(client) + ",0,0," + tax + "," + time + ","
				+ time + "," + q(sqlDate(time)) + "," + time + ",0)");
	}

	/** A bill line (Sales_Bill_Line_Items): quantity x price, its tax, at the average purchase price. */
	protected static void line(String billId, String number, String clientId, String client, String categoryId,
			String category, String commodityId, String commodity, double quantity, double price, double taxPercent,
			double purchasePrice, long time, String status){
		double tax = quantity * price * taxPercent / 100;
		long day = com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.startOfDayMillis(time);
		sql("INSERT INTO Sales_Bill_Line_Items (BILL_DATE_STRING, BILL_DATE, DUE_DATE, BILL_ID, BILL_NUMBER, CLIENT_ID,"
				+ " CLIENT_NAME, CATEGORY_ID, CATEGORY_NAME, COMMODITY_ID, COMMODITY_NAME, AMOUNT, QUANTITY, TAX_PERCENTAGE,"
				+ " TAX_AMOUNT, DISCOUNT_PERCENTAGE, DISCOUNT_AMOUNT, PRICE_PER_UNIT, PRICE_UNIT, DATE_TIME, DATE, DATE_STRING,"
				+ " TIME, STATUS, TAX_ID, TAX_NAME, SQL_BILL_DATE_TIME, LINE_ITEM_ID, PROMO_ITEM_ID, AVG_PURCHASE_PRICE, MRP, SALE_SERVICE_TYPE,"
				+ " SQL_DATE_TIME) VALUES (" + q(new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date(time)))
				+ "," + time + "," + time + "," + q(billId) + "," + q(number) + "," + q(clientId) + "," + q(client) + ","
				+ q(categoryId) + "," + q(category) + "," + q(commodityId) + "," + q(commodity) + "," + (quantity * price + tax)
				+ "," + quantity + "," + taxPercent + "," + tax + ",0,0," + price + ",'Nos'," + time + "," + day + ","
				+ q(new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date(time))) + "," + (time - day) + ","
				+ q(status) + "," + (taxPercent > 0 ? q("VAT" + (int)taxPercent) + "," + q("VAT " + (int)taxPercent + "%") : "NULL,NULL") + "," + q(sqlDate(time)) + "," + time + ",0,"
				+ purchasePrice + "," + price + ",0," + q(sqlDate(time)) + ")");
	}

	/** A receipt (Sales_Action_Data TYPE 1) and its allocation to one bill (Sales_Transaction_Items). */
	protected static void receipt(String transactionId, String receiptNo, String clientId, String client,
			double amount, int paymentType, long time, String billId, String billNumber, double pending){
		long day = com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.startOfDayMillis(time);
		sql("INSERT INTO Sales_Action_Data (REQ_ID, STATUS, AMOUNT, TRANSACTION_ID, TO_TYCOON, FROM_TYCOON, DATE_TIME,"
				+ " RECEIPT, TYPE, CANCEL_REASON, LINK_REQ_ID, DATE, TIME, PAYMENT_TYPE, CLIENT_NAME, CASH_IN_HAND,"
				+ " ON_ACCOUNT_OF, DESCRIPTION, SQL_DATE_TIME, PENALTY_DISCOUNT_AMOUNT) VALUES (" + time + ",'Complete',"
				+ amount + "," + q(transactionId) + "," + q(clientId) + ",'A1'," + time + "," + q(receiptNo) + ",1,'',0," + day
				+ "," + (time - day) + "," + paymentType + "," + q(client) + "," + amount + ",'','Against bill " + billNumber
				+ "'," + q(sqlDate(time)) + ",0)");
		sql("INSERT INTO Sales_Transaction_Items (TRANSACTION_ID, BILL_ID, BILL_NUMBER, RECEIVED_AMOUNT, PENDING_AMOUNT,"
				+ " PENALTY_DISCOUNT_AMOUNT, DATE_TIME, RECEIPT, SQL_DATE_TIME) VALUES (" + q(transactionId) + "," + q(billId)
				+ "," + q(billNumber) + "," + amount + "," + pending + ",0," + time + "," + q(receiptNo) + ","
				+ q(sqlDate(time)) + ")");
	}

	/**
	 * Two clients, two bills today: 1 to Anand Stores, cash, 2 Rice x 50 at 5% tax = 105, paid by receipt R1;
	 * 2 to Bala Mart, credit, 3 Soap x 20 + 1 Rice x 50 = 110, pending.
	 */
	protected static void twoBills(){
		sql("INSERT INTO Clients_Data (TYCOON_ID, NAME, ROLE, ROUTE_ID_STRING, BILLING_CITY, BILLING_MOBILE, CREDIT_LIMIT, CREDIT_AMOUNT)"
				+ " VALUES ('T1', 'Anand Stores', 2, '0', 'Pune', '9800000001', 1000, 0), ('T2', 'Bala Mart', 2, '0', 'Pune', '9800000002', 1000, 110)");
		sql("INSERT INTO Categories_Data (CATEGORY_ID, CATEGORY_NAME, SALE_SERVICE_TYPE) VALUES ('C1', 'Grocery', 0), ('C2', 'Toiletry', 0)");
		sql("INSERT INTO Commodities_Data (COMMODITY_ID, COMMODITY_NAME, CATEGORY_ID, SALES_PRIORITY, SALE_SERVICE_TYPE)"
				+ " VALUES ('M1', 'Rice', 'C1', 1, 0), ('M2', 'Soap', 'C2', 2, 0)");
		bill("B1", "1", "T1", "Anand Stores", 1, "Complete", 105, 0, 5, NOW - 2000);
		line("B1", "1", "T1", "Anand Stores", "C1", "Grocery", "M1", "Rice", 2, 50, 5, 40, NOW - 2000, "Complete");
		bill("B2", "2", "T2", "Bala Mart", 2, "Pending", 110, 110, 0, NOW - 1000);
		line("B2", "2", "T2", "Bala Mart", "C2", "Toiletry", "M2", "Soap", 3, 20, 0, 15, NOW - 1000, "Pending");
		line("B2", "2", "T2", "Bala Mart", "C1", "Grocery", "M1", "Rice", 1, 50, 0, 40, NOW - 1000, "Pending");
		receipt("R1", "1", "T1", "Anand Stores", 105, 0, NOW - 500, "B1", "1", 0);
	}

	/** An order (Sales_Order_Data) with one line (Sales_Order_Line_Items), as the order screens save it. */
	protected static void order(String id, String number, String clientId, String client, String status,
			String categoryId, String category, String commodityId, String commodity, double quantity, double price,
			double purchasePrice, double balance, long time){
		String date = new java.text.SimpleDateFormat("dd/MM/yyyy").format(new java.util.Date(time));
		long day = com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.startOfDayMillis(time);
		double amount = quantity * price;
		sql("INSERT INTO Sales_Order_Data (ORDER_ID, ID, ORDER_NUMBER, TOTAL_LINE_ITEMS, BALANCE_AMOUNT, ORDER_AMOUNT,"
				+ " ORDER_DATE, DUE_DATE, TO_TYCOON, FROM_TYCOON, STATUS, REQ_ID, ORDER_TYPE, CLIENT_NAME, DISCOUNT_AMOUNT,"
				+ " ORDER_DISCOUNT_AMOUNT, TAX_AMOUNT, DATE_TIME, DUE_DATE_TIME, SQL_ORDER_DATE_TIME, LAST_TRANSACTION_TIME,"
				+ " ROUND_OFF_AMOUNT) VALUES (" + q(id) + "," + q(id) + "," + q(number) + ",1," + balance + "," + amount + ","
				+ q(date) + "," + q(date) + "," + q(clientId) + ",'A1'," + q(status) + "," + time + ",1," + q(client)
				+ ",0,0,0," + time + "," + time + "," + q(sqlDate(time)) + "," + time + ",0)");
		sql("INSERT INTO Sales_Order_Line_Items (ORDER_DATE_STRING, ORDER_DATE, DUE_DATE, ORDER_ID, ORDER_NUMBER, CLIENT_ID,"
				+ " CLIENT_NAME, CATEGORY_ID, CATEGORY_NAME, COMMODITY_ID, COMMODITY_NAME, AMOUNT, QUANTITY, TAX_PERCENTAGE,"
				+ " TAX_AMOUNT, DISCOUNT_PERCENTAGE, DISCOUNT_AMOUNT, PRICE_PER_UNIT, PRICE_UNIT, DATE_TIME, DATE, DATE_STRING,"
				+ " TIME, STATUS, SQL_ORDER_DATE_TIME, LINE_ITEM_ID, PROMO_ITEM_ID, AVG_PURCHASE_PRICE, MRP, SALE_SERVICE_TYPE,"
				+ " SALE_FREE_TYPE, SOLD, SQL_DATE_TIME) VALUES (" + q(date) + "," + time + "," + time + "," + q(id) + ","
				+ q(number) + "," + q(clientId) + "," + q(client) + "," + q(categoryId) + "," + q(category) + ","
				+ q(commodityId) + "," + q(commodity) + "," + amount + "," + quantity + ",0,0,0,0," + price + ",'Nos'," + time
				+ "," + day + "," + q(date) + "," + (time - day) + "," + q(status) + "," + q(sqlDate(time)) + "," + time
				+ ",'0'," + purchasePrice + "," + price + ",0,0,0," + q(sqlDate(time)) + ")");
	}

	/** The visible Button with this text, anywhere in the screen. */
	protected static android.widget.Button button(Activity a, String text){
		java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>();
		views.add(a.getWindow().getDecorView());
		while(!views.isEmpty()){
			android.view.View v = views.poll();
			if(v instanceof android.widget.Button && text.contentEquals(((android.widget.Button)v).getText())
					&& v.getVisibility() == android.view.View.VISIBLE){
				return (android.widget.Button)v;
			}
			if(v instanceof android.view.ViewGroup){
				for(int i = 0; i < ((android.view.ViewGroup)v).getChildCount(); i++){
					views.add(((android.view.ViewGroup)v).getChildAt(i));
				}
			}
		}
		throw new AssertionError("no button " + text + " on " + a.getClass().getSimpleName());
	}

	/** Every TextView text on the screen, in layout order. */
	protected static java.util.List<String> texts(android.view.View root){
		java.util.List<String> out = new java.util.ArrayList<>();
		java.util.ArrayDeque<android.view.View> views = new java.util.ArrayDeque<>();
		views.add(root);
		while(!views.isEmpty()){
			android.view.View v = views.pollFirst();
			if(v instanceof android.widget.TextView && v.getVisibility() == android.view.View.VISIBLE){
				out.add(((android.widget.TextView)v).getText().toString());
			}
			if(v instanceof android.view.ViewGroup){
				for(int i = ((android.view.ViewGroup)v).getChildCount() - 1; i >= 0; i--){
					views.addFirst(((android.view.ViewGroup)v).getChildAt(i));
				}
			}
		}
		return out;
	}

	/** The texts of each row the list screen shows (its adapter's views). */
	protected static java.util.List<java.util.List<String>> rows(android.app.ListActivity list){
		java.util.List<java.util.List<String>> out = new java.util.ArrayList<>();
		android.widget.ListAdapter adapter = list.getListAdapter();
		for(int i = 0; adapter != null && i < adapter.getCount(); i++){
			out.add(texts(adapter.getView(i, null, list.getListView())));
		}
		return out;
	}

	/** The message of the alert dialog shown last. */
	protected static String shownMessage(){
		android.app.AlertDialog d = org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
		org.junit.Assert.assertNotNull("no dialog", d);
		CharSequence m = shadowOf(d).getMessage();
		return m == null ? null : m.toString();
	}

	/** Picks an item of the list dialog shown last. */
	protected static void choose(int position){
		org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog();
		shadowOf(org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(position);
		idle();
	}

	/**
	 * The code gate [AC] the screen asked for (request code): with no code lock set it answers OK at once,
	 * and the answer goes back to the screen.
	 */
	protected static void throughCodeGate(Activity from, int requestCode){
		org.robolectric.shadows.ShadowActivity.IntentForResult asked = shadowOf(from).getNextStartedActivityForResult();
		org.junit.Assert.assertNotNull("no code gate asked", asked);
		org.junit.Assert.assertEquals(requestCode, asked.requestCode);
		Activity gate = Robolectric.buildActivity(com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen.class,
				asked.intent).setup().get();
		idle();
		org.junit.Assert.assertTrue(gate.isFinishing());
		org.junit.Assert.assertEquals(Activity.RESULT_OK, shadowOf(gate).getResultCode());
		shadowOf(from).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(gate).getResultIntent());
		idle();
	}

	/** The cells of every sheet of an .xls file, as the sheet shows them. */
	protected static java.util.List<String> xlsCells(java.io.File file) throws Exception {
		java.util.List<String> out = new java.util.ArrayList<>();
		org.apache.poi.ss.usermodel.DataFormatter f = new org.apache.poi.ss.usermodel.DataFormatter();
		try(java.io.InputStream in = new java.io.FileInputStream(file);
				org.apache.poi.hssf.usermodel.HSSFWorkbook book = new org.apache.poi.hssf.usermodel.HSSFWorkbook(in)){
			for(int s = 0; s < book.getNumberOfSheets(); s++){
				for(org.apache.poi.ss.usermodel.Row row : book.getSheetAt(s)){
					for(org.apache.poi.ss.usermodel.Cell cell : row){
						out.add(f.formatCellValue(cell).trim());
					}
				}
			}
		}
		return out;
	}

	/** The one file with this ending written under dir (searched in its subfolders too). */
	protected static java.io.File written(java.io.File dir, String ending){
		return written(dir, "", ending);
	}

	/** The one file whose name holds part and ends so, written under dir (searched in its subfolders too). */
	protected static java.io.File written(java.io.File dir, String part, String ending){
		java.util.List<java.io.File> found = new java.util.ArrayList<>();
		for(java.io.File f : com.veldevia.misc.Files.find(dir, ending)){
			if(f.getName().contains(part)){
				found.add(f);
			}
		}
		org.junit.Assert.assertEquals("files " + ending + " under " + dir + ": " + found, 1, found.size());
		return found.get(0);
	}

	/** The app's store folder (setting 16658). */
	protected static java.io.File store(){
		return new java.io.File(ReceiptPrinter.getSetting(null, 16658));
	}

	protected static void idle(){
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The intent as the system hands it to the started screen: through a Parcel, so its extras are copies. */
	protected static Intent delivered(Intent intent, Class<?> to){
		android.os.Parcel parcel = android.os.Parcel.obtain();
		try{
			intent.writeToParcel(parcel, 0);
			parcel.setDataPosition(0);
			Intent copy = Intent.CREATOR.createFromParcel(parcel);
			copy.setExtrasClassLoader(to.getClassLoader());
			return copy;
		}finally{
			parcel.recycle();
		}
	}

	/** Starts the Activity the screen asked for last, as the system would. */
	protected static <T extends Activity> T next(Activity from, Class<T> expected){
		Intent intent = shadowOf(from).getNextStartedActivity();
		org.junit.Assert.assertNotNull("no screen started from " + from.getClass().getSimpleName(), intent);
		org.junit.Assert.assertEquals(expected.getName(), intent.getComponent().getClassName());
		T a = Robolectric.buildActivity(expected, delivered(intent, expected)).setup().get();
		idle();
		return a;
	}
}
