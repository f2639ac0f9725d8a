/*
 * Drives the housekeeping sync screen against a SyncServer started for each test on its own
 * temporary folder and stopped after it, so no test sees another test's uploads or back-office
 * files. Rows seeded on the phone go up in the upload and the server's prepared file comes back.
 * The tests then query the app's tables, or open later screens, to show what the import kept,
 * replaced or left payable. Six of the eight tests go through the shared sync helper, which fails
 * unless the dialog reports an import; the two failure tests press Sync themselves because they
 * expect no import.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import com.veldevia.backoffice.SyncServer;
import com.veldevia.db.items.Bill;
import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.AllSalesTransactions;
import com.veldevia.ui.sangrahana.standalone.sales.BillingTestSupport;
import com.veldevia.ui.sangrahana.standalone.sales.TransactionDetailsScreen;
import com.veldevia.ui.sangrahana.standalone.sales.receivables.SalesBillSubmit;
import com.veldevia.ui.sangrahana.standalone.sales.reports.ClientsReportScreen;
import com.veldevia.ui.sangrahana.standalone.settings.SettingsTestCase;
import com.veldevia.ui.sangrahana.standalone.setup.clients.TycoonClientsScreen;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** Housekeeping → Sync (wireless): the database goes up to the back office, the organisation's data comes down and is imported. */
public class WirelessSyncTest extends SettingsTestCase {
	@Rule
	public TemporaryFolder backOffice = new TemporaryFolder();
	/**
	 * Assigned in startBackOffice before each test; later read for the port to type and for the
	 * per-organisation files it holds.
	 */
	private SyncServer server;

	@Before
	public void startBackOffice() throws Exception {
		// A new server on a new folder for each test, so an upload from one test cannot be read
		// back in another.
		server = SyncServer.start(backOffice.getRoot());
	}

	@After
	public void stopBackOffice() {
		// Runs after each test, failed or passed, so a server is never left running into the next
		// test.
		server.stop();
	}

	/** Housekeeping -> Sync against the back office, to its "Imported Successfully". */
	private HouseKeeper sync() throws Exception {
		// Each call starts a new HouseKeeper screen, so the address and port are typed again on
		// every sync.
		HouseKeeper keeper = start(HouseKeeper.class);
		// Loopback address, because the server runs inside the test process.
		keeper.serverAddressEdit.setText("127.0.0.1");
		keeper.serverPortEdit.setText(String.valueOf(server.port()));
		// The sync runs in the background, so the click returns before any message appears.
		click(button(keeper, "Sync"));
		// The wait also ends on any message containing "Failed", so a failed sync stops the wait;
		// the assertion below then shows that failure text as its message.
		waitUntil(() -> String.valueOf(dialogMessage()).startsWith("Imported Successfully")
				|| String.valueOf(dialogMessage()).contains("Failed"));
		assertTrue(dialogMessage(), dialogMessage().startsWith("Imported Successfully"));
		return keeper;
	}

	@Test
	public void fullSyncUploadsTheDatabaseAndImportsTheBackOfficeFile() throws Exception {
		// One hour (3,600,000 ms) before now, so the bill's time differs from the time the import
		// records, which the last check of the first sync compares against.
		long billed = System.currentTimeMillis() - 3600000L;
		Rows.client("C1", "Laxmi Traders");
		Rows.bill("B1", "INV-7", "C1", "Laxmi Traders", 250f, billed);
		Rows.line("B1", "INV-7", "Rice 5kg", 2f, 125f, billed);
		// Fills the organisation's back-office file with the master rows that
		// assertBackOfficeMasters checks after the import.
		Rows.backOfficeMasters(server.backOffice(ORG_ID));
		HouseKeeper keeper = sync();
		// After a successful sync the typed address and port are found under settings 16656 and
		// 16657.
		assertEquals("127.0.0.1", setting(16656));
		assertEquals(String.valueOf(server.port()), setting(16657));

		// the back office holds the agent's upload, with its bill
		SQLiteDatabase upload = SQLiteDatabase.openDatabase(server.upload(ORG_ID, AGENT_ID).getPath(), null,
				SQLiteDatabase.OPEN_READONLY);
		// Read over a separate read-only connection on the server's copy, so this shows what left
		// the phone and not what the app holds now.
		Cursor bill = upload.rawQuery("SELECT Bill_No, Bill_Amount FROM bills_data WHERE Bill_Id = 'B1'", null);
		assertTrue(bill.moveToFirst());
		assertEquals("INV-7", bill.getString(0));
		// A delta of 0 is enough because 250 is exact in a float.
		assertEquals(250f, bill.getFloat(1), 0f);
		upload.close();
		// the app's data was purged and imported from the downloaded file: the bill is back with its date and line, the masters are the back office's
		assertEquals(1, Rows.count(15, "BILL_ID = 'B1' AND BILL_NUMBER = 'INV-7' AND BILL_AMOUNT = 250 AND SQL_BILL_DATE_TIME = '"
				+ new java.sql.Date(billed) + "'"));
		// java.sql.Date prints as year-month-day, so the stored date is compared at day precision:
		// the line must keep the bill's day, not its exact time.
		assertEquals(1, Rows.count(16, "BILL_ID = 'B1' AND BILL_NUMBER = 'INV-7' AND COMMODITY_NAME = 'Rice 5kg' AND PRICE_PER_UNIT = 125"
				+ " AND SQL_BILL_DATE_TIME = '" + new java.sql.Date(billed) + "'"));
		// The masters now on the phone are the back office's, so the purge replaced whatever
		// masters were there before.
		Rows.assertBackOfficeMasters();
		// The import stamps setting 16667 with a time no earlier than the bill, here at least one
		// hour after the bill was made.
		assertTrue(Long.parseLong(setting(16667)) >= billed);

		// a second sync uploads the imported line again: it keeps its bill date
		String firstImport = setting(16667);
		// The same screen is reused, so the dialog still shows the first "Imported Successfully"
		// when this click returns.
		click(button(keeper, "Sync"));
		// The old message alone would pass at once, so the wait also needs setting 16667 to
		// change, which shows the second import finished.
		waitUntil(() -> !setting(16667).equals(firstImport) && String.valueOf(dialogMessage()).startsWith("Imported Successfully"));
		// The re-imported line keeps its bill day both as the dd/MM/yyyy string and as BILL_DATE
		// within one day (86,400,000 ms) of the bill time.
		assertEquals(1, Rows.count(16, "BILL_ID = 'B1' AND BILL_DATE_STRING = '" + new java.text.SimpleDateFormat("dd/MM/yyyy")
				.format(billed) + "' AND ABS(BILL_DATE - " + billed + ") < 86400000"));
	}

	@Test
	public void anEmptyPortIsRefusedBeforeAnythingIsSaved() throws Exception {
		// No server is needed here: the empty port must stop the sync before any connection is
		// tried.
		HouseKeeper keeper = start(HouseKeeper.class);
		keeper.serverAddressEdit.setText("127.0.0.1");
		keeper.serverPortEdit.setText("");
		click(button(keeper, "Sync"));
		// The toast is the only sign that the sync was refused.
		assertEquals("Please enter Port number & Sync", ShadowToast.getTextOfLatestToast());
		assertEquals("0.0.0.0", setting(16656));
		// The continue button stays usable after the refusal.
		assertTrue(keeper.continueButton.isClickable());
	}

	@Test
	public void aPortWhereNoServerListensEndsInSyncFailed() throws Exception {
		// Binding to port 0 lets the system pick a free loopback port; closing the socket leaves
		// that port with nothing listening.
		int closed;
		try(java.net.ServerSocket socket = new java.net.ServerSocket(0, 1, java.net.InetAddress.getLoopbackAddress())){
			closed = socket.getLocalPort();
		}
		HouseKeeper keeper = start(HouseKeeper.class);
		keeper.serverAddressEdit.setText("127.0.0.1");
		keeper.serverPortEdit.setText(String.valueOf(closed));
		click(button(keeper, "Sync"));
		// Only a message starting with "Sync Failed" ends this wait.
		waitUntil(() -> String.valueOf(dialogMessage()).startsWith("Sync Failed"));
		assertTrue(dialogMessage(), dialogMessage().startsWith("Sync Failed, May check your internet settings. OR "));
		assertTrue(keeper.continueButton.isClickable());
		// Unlike the empty-port case, the port is saved even though the sync then failed.
		assertEquals(String.valueOf(closed), setting(16657));
	}

	@Test
	public void aClientsCreditLimitInTheFileArrivesAsItsLimitNotAsCredit() throws Exception {
		Rows.backOfficeMasters(server.backOffice(ORG_ID));
		// The back-office file is edited after it is seeded and before the sync, so the import
		// reads the changed limit.
		SQLiteDatabase file = SQLiteDatabase.openDatabase(server.backOffice(ORG_ID).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		file.execSQL("UPDATE client_list SET CreditLimit = ? WHERE Client_Id = ?", new Object[] { 8000, "C7" });
		file.close();
		sync();

		// The 8000 lands in CREDIT_LIMIT on the client's row.
		assertEquals(1, Rows.count(3, "TYCOON_ID = 'C7' AND CREDIT_LIMIT = 8000"));
		// Reports -> Clients: Mehta Stores (listed after Joshi Mart) holds no credit
		ClientsReportScreen clients = start(ClientsReportScreen.class);
		// getView builds the row straight from the adapter, with no layout pass of the list.
		View mehta = clients.getListAdapter().getView(1, null, clients.getListView());
		// "0.0" is a float zero as text, so the 8000 did not turn into credit held.
		assertEquals("0.0", ((TextView) mehta.findViewById(com.veldevia.R.id.tycoon_credit_amt)).getText().toString());
	}

	@Test
	public void aBillKeptOverTheSyncCanBePaidOnItsForm() throws Exception {
		// Made on the phone before the sync, so it goes up in the upload and must come back from
		// the file.
		Rows.bill("B1", "INV-7", "C7", "Mehta Stores", 250f, System.currentTimeMillis());
		Rows.backOfficeMasters(server.backOffice(ORG_ID));
		HouseKeeper keeper = sync();
		// After the import the bill's ID equals its BILL_ID and its number is kept as
		// AGENT_BILL_NUMBER, which the payment form below needs to find it by "B1".
		assertEquals(1, Rows.count(15, "BILL_ID = 'B1' AND ID = 'B1' AND AGENT_BILL_NUMBER = 'INV-7'"));

		// the client's pending bill opened for payment, 100 received
		BillingTestSupport.validSeries(4097);
		System.setProperty("robolectric.useRealSpinnerSelection", "true"); // as on the device (see ReceivablesTest.payOne)
		Activity form = Robolectric.buildActivity(SalesBillSubmit.class, new Intent(keeper, SalesBillSubmit.class).putExtra("KEY", "B1")
				.putExtra("_KEY", "Mehta Stores").putExtra("CLIENT_ID", "C7")).setup().get();
		// Cleared straight after setup, so only this form gets the real spinner selection.
		System.clearProperty("robolectric.useRealSpinnerSelection");
		((EditText)form.findViewById(com.veldevia.R.id.simple_creditPayment_amountInput)).setText("100");
		// Pressing pay first asks for confirmation, answered on the next line.
		click(form.findViewById(com.veldevia.R.id.black_btn2));
		answerDialog(DialogInterface.BUTTON_POSITIVE);
		// The form then starts a screen for a result; answer runs that screen and hands its result
		// back.
		answer(form, nextForResult(form));
		// 250 billed minus 100 received leaves 150, and the bill stays Pending because a balance
		// remains.
		assertEquals(1, Rows.count(15, "BILL_ID = 'B1' AND BALANCE_AMOUNT = 150 AND STATUS = 'Pending'"));
		assertEquals(TransactionDetailsScreen.class, next(form).getClass()); // the receipt with its bill
	}

	/** A credit bill of the client C1 with the balance left after its receipts. */
	private static void creditBill(String id, String number, float amount, float balance, long when) throws Exception {
		// The bill is first made at its full amount; the update below lowers its balance to what
		// is left after the receipts seeded later.
		Rows.bill(id, number, "C1", "Laxmi Traders", amount, when);
		Bill credit = new Bill();
		credit.setItemCount(2);
		credit.setDiscount(balance);
		// Only the two named columns of the row whose BILL_ID is the given id are written, with
		// the values set on credit.
		DataManager.getInstance().getDatabase().updateRecord(15, new String[] { "BILL_TYPE", "BALANCE_AMOUNT" }, credit,
				"BILL_ID=?", false, id);
	}

	@Test
	public void keptReceiptsAreListedOnTheirDayAndCancelledOneByOne() throws Exception {
		// Bills at one minute and receipts at two and three minutes past the start of today, so
		// all fall on today and R92 is the latest.
		long today = ReceiptPrinter.startOfDayMillis(System.currentTimeMillis());
		Rows.client("C1", "Laxmi Traders");
		creditBill("B1", "INV-7", 250f, 200f, today + 60000L);
		creditBill("B2", "INV-8", 350f, 230f, today + 60000L);
		// The balances match the receipts: 250 minus 50 leaves 200 for B1, 350 minus 120 leaves
		// 230 for B2.
		Rows.receipt("R91", "C1", "Laxmi Traders", "B1", "INV-7", 50f, today + 120000L);
		Rows.receipt("R92", "C1", "Laxmi Traders", "B2", "INV-8", 120f, today + 180000L);
		sync();
		// Transactions (All) of today lists both kept receipts
		AllSalesTransactions all = Robolectric.buildActivity(AllSalesTransactions.class, new Intent(RuntimeEnvironment.getApplication(),
				AllSalesTransactions.class).putExtra("ALL_TRANSACTION_DATE", today)).setup().get();
		// Lets the list load on the main looper before it is read.
		idle();
		ListView list = all.findViewById(android.R.id.list);
		assertEquals(2, list.getAdapter().getCount());
		// R92, at three minutes, comes before R91, at two, so the list is newest first.
		assertEquals("R92", ((OrderFormSettings)list.getAdapter().getItem(0)).getDisplayName());

		// Cancel Rcpt on R92 opens R92 and cancels it alone, its 120 going back to its bill
		ReceiptPrinter.updateItemName(12567, "true");
		// The Details view inside the first row, R92's, opens its receipt screen.
		click(list.getAdapter().getView(0, null, list).findViewById(com.veldevia.R.id.details));
		Activity details = next(all);
		click(button(details, "Cancel Rcpt"));
		Activity cancel = nextForResult(details);
		assertEquals("R92", ((android.widget.TextView)cancel.findViewById(com.veldevia.R.id.rcptDetailsPhone)).getText().toString());
		((Spinner)cancel.findViewById(com.veldevia.R.id.spinnerreason)).setSelection(1);
		// The reason chosen above goes with the cancel, which asks for confirmation next.
		click(button(cancel, "Cancel Receipt"));
		answerDialog(android.content.DialogInterface.BUTTON_POSITIVE);
		answer(cancel, nextForResult(cancel));
		assertEquals(1, Rows.count(17, "RECEIPT = 'R92' AND STATUS = 'Cancelled'"));
		assertEquals(0, Rows.count(17, "RECEIPT = 'R91' AND STATUS = 'Cancelled'"));
		// Cancelling R92 gives its 120 back: 230 plus 120 is 350, the bill's full amount.
		assertEquals(1, Rows.count(15, "BILL_ID = 'B2' AND BALANCE_AMOUNT = 350"));
		// B1 keeps the 200 left by R91, which was not cancelled.
		assertEquals(1, Rows.count(15, "BILL_ID = 'B1' AND BALANCE_AMOUNT = 200"));
	}

	/** Setup -> Clients after a sync: a client from the file opens its details and takes a photo on Edit; one saved on the phone keeps its photo. */
	@Test
	public void aClientFromTheFileOpensItsDetailsAndTakesAPhoto() throws Exception {
		// A client with a three-byte photo, stored on the phone before the sync.
		Tycoon saved = new Tycoon();
		saved.setTycoonId("C7");
		saved.setDisplayName("Mehta Stores");
		saved.setTypeCode(2);
		saved.setPhoto(new byte[] { 1, 2, 3 });
		ReceiptPrinter.saveTycoonTransaction(saved);
		ReceiptPrinter.updateItemName(12599, "false");
		Rows.backOfficeMasters(server.backOffice(ORG_ID));
		sync();
		// X'010203' is the SQLite blob literal of bytes 1, 2, 3, so the photo saved on the phone
		// survives the purge and import.
		assertEquals(1, Rows.count(7, "ID = 'C7' AND IMAGE = X'010203'"));

		// Joshi Mart (C8, from the file) -> Client Details -> Edit, its mobile typed, a photo taken, ticked and saved
		TycoonClientsScreen clients = start(TycoonClientsScreen.class);
		// Position 0 is Joshi Mart, the client that came only from the file.
		shadowOf(clients.getListView()).performItemClick(0);
		Activity details = next(clients);
		click(details.findViewById(com.veldevia.R.id.black_btn1));
		Activity edit = next(details);
		// Request code 2 with a "data" bitmap stands for the camera returning its 8x8 thumbnail to
		// the Edit screen.
		shadowOf(edit).callOnActivityResult(2, Activity.RESULT_OK, new Intent().putExtra("data",
				Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
		((EditText)edit.findViewById(com.veldevia.R.id.txt_region_properties)).setText("9800022222");
		((CheckBox)edit.findViewById(com.veldevia.R.id.cb_photo_editshop)).setChecked(true);
		// Saving asks for a confirmation, which the next line answers.
		click(edit.findViewById(com.veldevia.R.id.btn_submit_editshop));
		answer(edit, nextForResult(edit));
		waitUntil(edit::isFinishing); // the save runs in the background and closes Edit when done
		// Joshi Mart now has a photo stored on the phone.
		assertEquals(1, Rows.count(7, "ID = 'C8' AND IMAGE IS NOT NULL"));
		sync();
		// A second sync keeps both photos: the one saved before the first sync and the one taken
		// after it.
		assertEquals(2, Rows.count(7, "ID IN ('C7', 'C8') AND IMAGE IS NOT NULL"));
	}

	/** The back office's stock of the agent comes once however often the agent syncs, with the phone's count after a sale. */
	@Test
	public void backOfficeStockComesOnceWithThePhonesCount() throws Exception {
		Rows.backOfficeMasters(server.backOffice(ORG_ID));
		// The master rows are seeded first; the tax, commodity and stock rows added below build on
		// them.
		SQLiteDatabase file = SQLiteDatabase.openDatabase(server.backOffice(ORG_ID).getPath(), null, SQLiteDatabase.OPEN_READWRITE);
		file.execSQL("INSERT INTO Tax_Registrations (ID, AUTHORITY, REG_ID, DISPLAY_NAME) VALUES (?, ?, ?, ?)",
				new Object[] { "REG1", "VAT", "TIN-0001", "VAT" });
		file.execSQL("INSERT INTO Tax_Scheme_List (ID, TAX_NAME, TAX_REG_DB_ID, TAX_PERCENTAGE, IS_ALWAYS) VALUES (?, ?, ?, ?, ?)",
				new Object[] { "VAT5", "VAT 5%", "REG1", 5, "true" });
		file.execSQL("INSERT INTO commodity_list (Commodity_Id, Commodity_Name, Category_Id, UnitRate, Price_Unit, Tax_Scheme_Id)"
				+ " VALUES (?, ?, ?, ?, ?, ?)", new Object[] { "K9", "Groundnut Oil 1L", "G1", 185, "Nos", "VAT5" });
		// The agent's stock in the back office: 30 of K9 and 20 of K2.
		file.execSQL("INSERT INTO agent_stock_list (Commodity_Id, Agent_Id, Stock_Qty, Promo_Item) VALUES (?, ?, ?, ?), (?, ?, ?, ?)",
				new Object[] { "K9", AGENT_ID, 30, 0, "K2", AGENT_ID, 20, 0 });
		file.close();
		// Two syncs in a row, so an import that added the stock again would leave duplicate rows.
		sync();
		sync();
		BillingTestSupport.sell(null, "1"); // a counter bill of 1 Groundnut Oil 1L: one line at its price
		assertEquals(1, Rows.count(16, "COMMODITY_NAME = 'Groundnut Oil 1L'"));
		// The line is priced at the file's 185.
		assertEquals(1, Rows.count(16, "PRICE_PER_UNIT = 185"));
		// A third sync, after the sale, so the count checked below must be the phone's count.
		sync();
		assertEquals(1, Rows.count(8, "COMMODITY_ID = 'K2' AND STOCK_POSITION = 20"));
		// Still a single row for K9 after three syncs.
		assertEquals(1, Rows.count(8, "COMMODITY_ID = 'K9'"));
		// 30 from the file minus the 1 sold leaves 29.
		assertEquals(29f, BillingTestSupport.stock("K9"), 0f);
	}
}
