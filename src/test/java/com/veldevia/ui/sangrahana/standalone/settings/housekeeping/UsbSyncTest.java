/*
 * Tests syncing by USB/file against a local back-office SyncServer. A new server starts in a
 * temporary folder before each test and stops after it. fromBackOffice and toBackOffice make the
 * back office's HTTP download and upload requests. importFile drives Import DB File through the
 * organisation code and the explorer. postLedgersOfTheWeek runs Sync for the past seven days. The
 * tests check that an exported database can be uploaded, and that the back office's file replaces
 * the app's vouchers and masters. They also check that files of another organisation or
 * non-database files are refused, and that only in-range ledgers are posted with their time of day
 * kept.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;
import com.veldevia.backoffice.SyncServer;
import com.veldevia.db.DataTableNames;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports.MonthWiseSummaryReport;
import com.veldevia.ui.sangrahana.standalone.settings.SettingsTestCase;
import com.veldevia.util.storage.DocumentHelper;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Calendar;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Housekeeping → Sync by USB/file: export for upload, import the back office's file, post a date range of ledgers. */
public class UsbSyncTest extends SettingsTestCase {
	/**
	 * Milliseconds in one day, used to backdate bills and receipts.
	 */
	private static final long DAY = 86400000L;
	/**
	 * JUnit creates and deletes a new folder for each test; its root becomes the server's storage.
	 */
	@Rule
	public TemporaryFolder backOffice = new TemporaryFolder();
	private SyncServer server;

	@Before
	public void startBackOffice() throws Exception {
		// Runs before every test, so each test has its own server and stored files.
		server = SyncServer.start(backOffice.getRoot());
	}

	@After
	public void stopBackOffice() {
		// Stops the server after each test so the next one can start its own.
		server.stop();
	}

	/** Housekeeper with "USB / File" ticked (setting 16654 = "0"). */
	private static HouseKeeper usbMode() {
		// Ticking the USB checkbox is what sets setting 16654 to "0", as the first test checks.
		HouseKeeper keeper = start(HouseKeeper.class);
		click(usbBox(keeper.getWindow().getDecorView()));
		return keeper;
	}

	/**
	 * Depth-first search for the first CheckBox whose label begins with "USB"; returns null when
	 * none matches.
	 */
	private static CheckBox usbBox(android.view.View root) {
		if(root instanceof CheckBox && ((CheckBox)root).getText().toString().startsWith("USB")){
			return (CheckBox)root;
		}
		if(root instanceof android.view.ViewGroup){
			for(int i = 0; i < ((android.view.ViewGroup)root).getChildCount(); i++){
				CheckBox found = usbBox(((android.view.ViewGroup)root).getChildAt(i));
				if(found != null){
					return found;
				}
			}
		}
		return null;
	}

	/** What the back-office PC does with a file: a request of the sync protocol. */
	private File fromBackOffice(String orgId, String orgName, String agentId, String agentName, File saveIn) throws Exception {
		// GET FullDownload for the given organisation and agent. The names are URL-encoded because
		// they contain spaces.
		HttpURLConnection get = (HttpURLConnection)new URL("http://127.0.0.1:" + server.port() + "/FullDownload?orgId=" + orgId
				+ "&orgName=" + URLEncoder.encode(orgName, "UTF-8") + "&agentId=" + agentId + "&agentName="
				+ URLEncoder.encode(agentName, "UTF-8") + "&").openConnection();
		assertEquals(200, get.getResponseCode());
		// The server names the file in its FileName header, and the body is saved under that name
		// in saveIn.
		File file = new File(saveIn, get.getHeaderField("FileName"));
		try(InputStream in = get.getInputStream()){
			// REPLACE_EXISTING lets a repeated download overwrite an earlier file of the same
			// name.
			Files.copy(in, file.toPath(), StandardCopyOption.REPLACE_EXISTING);
		}
		return file;
	}

	private void toBackOffice(File export) throws Exception {
		// POST FullUpload with the export's name. The names are sent as "x" while the ids come
		// from the test case.
		HttpURLConnection post = (HttpURLConnection)new URL("http://127.0.0.1:" + server.port() + "/FullUpload?orgId=" + ORG_ID
				+ "&orgName=x&agentId=" + AGENT_ID + "&agentName=x&fileName=" + export.getName()).openConnection();
		// Needed before getOutputStream so that the connection sends a request body.
		post.setDoOutput(true);
		try(OutputStream out = post.getOutputStream()){
			Files.copy(export.toPath(), out);
		}
		// Reading the response code completes the request after the body stream has been closed.
		assertEquals(200, post.getResponseCode());
	}

	/** Import DB File → organisation code → pick the file in the explorer → the import's result. */
	private static String importFile(HouseKeeper keeper, File file) throws Exception {
		click(button(keeper, "Import DB File"));
		Activity code = nextForResult(keeper);
		answer(keeper, code);
		Activity explorer = nextForResult(keeper);
		ListView files = ((android.app.ListActivity)explorer).getListView();
		for(int row = 0; row < files.getAdapter().getCount(); row++){
			if(file.getName().equals(files.getAdapter().getItem(row))){
				Shadows.shadowOf(files).performItemClick(row);
			}
		}
		idle();
		answerDialog(DialogInterface.BUTTON_POSITIVE);
		answer(keeper, explorer);
		// Waits for any of the three outcomes: success, organisation mismatch or failure.
		// String.valueOf keeps the check working while no dialog message exists yet.
		waitUntil(() -> String.valueOf(dialogMessage()).startsWith("Imported") || String.valueOf(dialogMessage()).contains("MissMatch")
				|| String.valueOf(dialogMessage()).startsWith("Importing Failed"));
		return dialogMessage();
	}

	/** Sync (USB mode) → from a week ago to today → Done: the answer of the ledger post. */
	private String postLedgersOfTheWeek(HouseKeeper keeper) throws Exception {
		// Points the sync at the local server.
		keeper.serverAddressEdit.setText("127.0.0.1");
		keeper.serverPortEdit.setText(String.valueOf(server.port()));
		click(button(keeper, "Sync"));
		Activity dates = nextForResult(keeper);
		click(dates.findViewById(R.id.fromDateBtn));
		DatePickerDialog picker = (DatePickerDialog)ShadowDialog.getLatestDialog();
		Calendar from = Calendar.getInstance();
		// The from-date is seven days back, and the to-date keeps its default. Bills 3 days old
		// fall inside the range; bills 30 days old do not.
		from.add(Calendar.DAY_OF_MONTH, -7);
		// Calendar's zero-based month is passed straight through, as DatePickerDialog.updateDate
		// also expects a zero-based month.
		picker.updateDate(from.get(Calendar.YEAR), from.get(Calendar.MONTH), from.get(Calendar.DAY_OF_MONTH));
		click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
		click(dates.findViewById(R.id.doneBtn));
		answer(keeper, dates);
		// Waits until the post's answer is shown, then returns it.
		waitUntil(() -> String.valueOf(dialogMessage()).startsWith("Ledgers posted"));
		return dialogMessage();
	}

	@Test
	public void exportedDatabaseGoesToTheBackOfficeAndItsFileIsImported() throws Exception {
		// A client, a bill, its line and a receipt, all dated one day back so the later weekly
		// post includes them.
		Rows.client("C1", "Laxmi Traders");
		Rows.bill("B1", "INV-7", "C1", "Laxmi Traders", 250f, System.currentTimeMillis() - DAY);
		Rows.line("B1", "INV-7", "Rice 5kg", 2f, 125f, System.currentTimeMillis() - DAY);
		Rows.receipt("R1", "C1", "Laxmi Traders", "B1", "INV-7", 250f, System.currentTimeMillis() - DAY);
		HouseKeeper keeper = usbMode();
		assertEquals("0", setting(16654));
		click(button(keeper, "Export DB for USB Upload"));
		Activity code = nextForResult(keeper);
		answer(keeper, code);
		waitUntil(() -> String.valueOf(dialogMessage()).startsWith("Exported Successfully"));
		File upload = new File(DocumentHelper.getStorePath(keeper), "WS Sync/USB/Full/Upload");
		// Takes the first file in Upload, which must be the export just made.
		File export = upload.listFiles()[0];
		assertTrue(dialogMessage().endsWith("File Name: " + export.getName()));

		toBackOffice(export);
		File download = new File(DocumentHelper.getStorePath(keeper), "WS Sync/USB/Full/Download");
		download.mkdirs();
		// Writes the masters into the server's file for ORG_ID before it is downloaded, so the
		// import brings them in.
		Rows.backOfficeMasters(server.backOffice(ORG_ID));
		File file = fromBackOffice(ORG_ID, ORG_NAME, AGENT_ID, AGENT_NAME, download);
		// Added after the download, so this bill is not in the file and the import has to remove
		// it.
		Rows.bill("B2", "INV-8", "C1", "Laxmi Traders", 40f, System.currentTimeMillis());
		String result = importFile(keeper, file);
		assertTrue(result, result.startsWith("Imported Successfully\nFrom: " + file.getPath()));
		// the app's vouchers are now the back office's: B1 came back, B2 (not in the file) is gone
		assertEquals(1, Rows.count(15, "BILL_ID = 'B1' AND BILL_AMOUNT = 250 AND ID = 'B1' AND AGENT_BILL_NUMBER = 'INV-7'"));
		assertEquals(0, Rows.count(15, "BILL_ID = 'B2'"));
		Rows.assertBackOfficeMasters();
		// a ledger post then sends the imported bill, its receipt and their lines, though its client C1 left with the import
		assertEquals("Ledgers posted for " + AGENT_ID + ": 1 bills, 1 bill line items, 1 receipts, 1 receipt line items.",
				postLedgersOfTheWeek(keeper));
		// and the line shows in the date-wise summary of its month: 2 x 125
		MonthWiseSummaryReport months = start(MonthWiseSummaryReport.class);
		// Waits for the report to build its row before clicking it.
		waitUntil(() -> months.findViewById(R.id.date_row) != null);
		click(months.findViewById(R.id.date_row));
		Activity days = next(months);
		waitUntil(() -> days.findViewById(R.id.sale_amount_row) != null);
		// The line's 2 × 125 appears as 250.0 in the day's sale amount.
		assertEquals("250.0", ((TextView)days.findViewById(R.id.sale_amount_row)).getText().toString());
	}

	@Test
	public void aFileOfAnotherOrganisationIsRefused() throws Exception {
		Rows.bill("B1", "INV-7", "C1", "Laxmi Traders", 250f, System.currentTimeMillis());
		HouseKeeper keeper = usbMode();
		File download = new File(DocumentHelper.getStorePath(keeper), "WS Sync/USB/Full/Download");
		download.mkdirs();
		// Downloads a file made for a different organisation id and name.
		File other = fromBackOffice("1400000000999", "Sharma Distributors", AGENT_ID, AGENT_NAME, download);
		assertEquals("Organization Id Or Name MissMatch, Please contact your Manager.", importFile(keeper, other));
		// The refused import left the existing bill in place.
		assertEquals(1, Rows.count(15, "BILL_ID = 'B1'"));
	}

	@Test
	public void aFileThatIsNoDatabaseEndsInTheImportFailure() throws Exception {
		HouseKeeper keeper = usbMode();
		// Has the .tyc extension but holds plain text, not a database.
		File notes = new File(DocumentHelper.getStorePath(keeper), "WS Sync/USB/Full/Download/notes.tyc");
		notes.getParentFile().mkdirs();
		Files.write(notes.toPath(), "rice 5kg, dal 1kg".getBytes());
		String result = importFile(keeper, notes);
		assertTrue(result, result.startsWith("Importing Failed \n"));
	}

	@Test
	public void ledgersOfTheChosenDatesArePostedToTheBackOffice() throws Exception {
		long now = System.currentTimeMillis();
		Rows.client("C1", "Laxmi Traders");
		Rows.bill("B1", "INV-7", "C1", "Laxmi Traders", 250f, now - 3 * DAY);
		// 30 days old, so outside the week's range; only B1 is posted, as the count of 1 bills
		// shows.
		Rows.bill("B0", "INV-1", "C1", "Laxmi Traders", 99f, now - 30 * DAY);
		assertEquals("Ledgers posted for " + AGENT_ID + ": 1 bills, 0 bill line items, 0 receipts, 0 receipt line items.",
				postLedgersOfTheWeek(usbMode()));

		// Opens the ledger file the server keeps for ORG_ID and reads back what the post stored.
		SQLiteDatabase ledgers = SQLiteDatabase.openDatabase(server.ledgers(ORG_ID).getPath(), null, SQLiteDatabase.OPEN_READONLY);
		Cursor bill = ledgers.rawQuery("SELECT BILL_NUMBER, BILL_AMOUNT, CLIENT_NAME, AGENT_ID FROM Sales_Bill_Data", null);
		assertTrue(bill.moveToFirst());
		assertEquals("INV-7", bill.getString(0));
		assertEquals(250f, bill.getFloat(1), 0f);
		assertEquals("Laxmi Traders", bill.getString(2));
		assertEquals(AGENT_ID, bill.getString(3));
		assertEquals(1, bill.getCount());
		ledgers.close();
	}

	@Test
	public void aPostedReceiptKeepsItsTimeOfDay() throws Exception {
		// Start of the day three days ago plus 10 hours (36,000,000 ms), which falls inside the
		// week's range.
		long tenOClock = ReceiptPrinter.startOfDayMillis(System.currentTimeMillis() - 3 * DAY) + 10 * 3600000L;
		Rows.client("C1", "Laxmi Traders");
		Rows.receipt("R1", "C1", "Laxmi Traders", "B1", "INV-7", 50f, tenOClock);
		postLedgersOfTheWeek(usbMode());

		SQLiteDatabase ledgers = SQLiteDatabase.openDatabase(server.ledgers(ORG_ID).getPath(), null, SQLiteDatabase.OPEN_READONLY);
		Cursor receipt = ledgers.rawQuery("SELECT TIME FROM " + DataTableNames.getTableName(17), null);
		assertTrue(receipt.moveToFirst());
		// TIME holds 36,000,000, the offset from the start of that day, not the full timestamp.
		assertEquals(10 * 3600000L, receipt.getLong(0));
		ledgers.close();
	}
}
