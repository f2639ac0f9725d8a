package com.veldevia.testing;

import android.app.Activity;
import android.os.Looper;
import java.util.ArrayList;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.FreshApp;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test rig of the sales-menu and cash tests: a fresh database per test (the singletons are static and
 * outlive Robolectric's per-test app), the state a finished first-run setup leaves, and small helpers.
 */
public final class CashRig {
	private CashRig(){
	}

	/**
	 * A fresh database (the previous test's closed, the singletons dropped, a mounted memory card with free
	 * space) holding the rows a finished setup leaves (as the wizard's register step writes them): the owner
	 * (Agent, role 1), the organisation, and setup step 4366 = 10.
	 */
	public static void behindTheGate() throws Exception {
		FreshApp.close();
		org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getExternalStorageDirectory(), 100000, 50000, 50000);
		FreshApp.open();
		FreshApp.finishedSetup(FreshApp.registered("1700000000000", "Asha Stores", "Asha", "9800000001", "asha@example.com", 1),
				FreshApp.registered("1700000000001", "Asha Stores Pvt", "Asha Stores", "9800000002", "office@example.com", 6));
	}

	/**
	 * The voucher number series (4097 receipts, 4098 payment vouchers, 4099 bills, 4101 orders) set
	 * as Settings → Voucher settings saves them: valid for a year, numbers from 1 with the given prefix.
	 */
	public static void voucherSeriesSet(){
		String[] columns = {"RESET_DATE", "VOUCHER_LENGTH", "RESET_NUMBER", "RUNNING_NUMBER", "SUFFIX", "PREFIX"};
		String[] prefixes = {"R", "PV", "B", "O"};
		int[] ids = {4097, 4098, 4099, 4101};
		for(int i = 0; i < ids.length; i++){
			com.veldevia.db.items.ProductRecord series = new com.veldevia.db.items.ProductRecord();
			series.setMinStock(1);
			series.setReorderPoint(1);
			series.setLastUpdated(System.currentTimeMillis() + 365L * 86400000L);
			series.setPriority(-1);
			series.setLocation(prefixes[i]);
			series.setBarcode("");
			ReceiptPrinter.updateRecord(columns, ids[i], series, false);
		}
	}

	public static void setting(int id, String value){
		ReceiptPrinter.getInstance().updateItemName(id, value);
	}

	public static String setting(Activity a, int id){
		return ReceiptPrinter.getInstance().getSetting(a, id);
	}

	/** Starts an Activity as the system would and lets its first messages run. */
	public static <T extends Activity> T start(Class<T> cls, android.content.Intent intent){
		ActivityController<T> c = intent == null ? Robolectric.buildActivity(cls) : Robolectric.buildActivity(cls, intent);
		c.setup();
		Thread.setDefaultUncaughtExceptionHandler(null);
		idle();
		return c.get();
	}

	public static void idle(){
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Lets background work (AsyncTasks run on real threads in PAUSED mode, posting back to the main
	 * looper) go on until the condition holds, for at most 20 s; then once more idles the looper.
	 */
	public static void until(java.util.function.BooleanSupplier done) throws InterruptedException {
		for(int i = 0; i < 400 && !done.getAsBoolean(); i++){
			idle();
			Thread.sleep(50);
		}
		idle();
		Thread.sleep(50);
		idle();
	}

	/** The visible view (button, text) of this screen whose text is exactly the given one. */
	public static android.view.View view(Activity a, String text){
		android.view.View v = com.veldevia.misc.Device.find(a.getWindow().getDecorView(), text);
		if(v == null){
			throw new AssertionError("no view \"" + text + "\" on " + a.getClass().getSimpleName());
		}
		return v;
	}

	/** Clicks the view with that text and lets the main looper run. */
	public static void click(Activity a, String text){
		view(a, text).performClick();
		idle();
	}

	/** The text of a PDF file, read back with iText. */
	public static String pdfText(java.io.File file) throws Exception {
		com.lowagie.text.pdf.PdfReader reader = new com.lowagie.text.pdf.PdfReader(file.getAbsolutePath());
		com.lowagie.text.pdf.parser.PdfTextExtractor extractor = new com.lowagie.text.pdf.parser.PdfTextExtractor(reader);
		StringBuilder text = new StringBuilder();
		for(int page = 1; page <= reader.getNumberOfPages(); page++){
			text.append(extractor.getTextFromPage(page)).append('\n');
		}
		reader.close();
		return text.toString();
	}

	/** Every cell of every sheet of an .xls workbook, as text, tab-separated. */
	public static String xlsText(java.io.File file) throws Exception {
		StringBuilder text = new StringBuilder();
		try(java.io.FileInputStream in = new java.io.FileInputStream(file);
				org.apache.poi.hssf.usermodel.HSSFWorkbook book = new org.apache.poi.hssf.usermodel.HSSFWorkbook(in)){
			org.apache.poi.ss.usermodel.DataFormatter format = new org.apache.poi.ss.usermodel.DataFormatter();
			for(org.apache.poi.ss.usermodel.Sheet sheet : book){
				for(org.apache.poi.ss.usermodel.Row row : sheet){
					for(org.apache.poi.ss.usermodel.Cell cell : row){
						text.append(format.formatCellValue(cell)).append('\t');
					}
					text.append('\n');
				}
			}
		}
		return text.toString();
	}

	/** The latest dialog's list item of that text is clicked. */
	public static void chooseItem(String item){
		android.app.AlertDialog d = (android.app.AlertDialog)org.robolectric.shadows.ShadowDialog.getLatestDialog();
		CharSequence[] items = shadowOf(d).getItems();
		for(int i = 0; i < items.length; i++){
			if(item.contentEquals(items[i])){
				shadowOf(d).clickOnItem(i);
				idle();
				return;
			}
		}
		throw new AssertionError("no item \"" + item + "\" in " + java.util.Arrays.toString(items));
	}

	/** Waits (see until) for an alert dialog whose message contains the text, e.g. an export's "done" notice. */
	public static void untilDialogSays(String text) throws InterruptedException {
		until(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof android.app.AlertDialog
				&& String.valueOf(shadowOf((android.app.AlertDialog)org.robolectric.shadows.ShadowDialog.getLatestDialog()).getMessage()).contains(text));
	}

	/** Rows of a table through the program's own reader. */
	@SuppressWarnings("rawtypes")
	public static ArrayList rows(Activity a, int table, String where) throws Exception {
		return DataManager.getInstance().getDatabase().queryRecords(a, table, null, where, null, null);
	}
}
