package com.veldevia.ui.sangrahana.standalone.setup;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.FreshApp;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import android.app.ListActivity;
import android.content.DialogInterface;
import android.os.Environment;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.robolectric.shadows.ShadowEnvironment;
import java.util.List;
import java.util.Map;
import java.util.HashMap;
import org.robolectric.android.controller.ActivityController;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import android.app.AlertDialog;
import android.widget.TextView;

/** Fresh singletons and database per test, the state behind the first-run gate, and result hand-back. */
public final class SetupTestSupport {
	private SetupTestSupport(){}

	/** Clears the static singletons, opens a fresh database and stores the rows of a finished setup (step 10). */
	public static void behindGate() throws Exception {
		controllers.clear();
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		FreshApp.open();
		FreshApp.finishedSetup(FreshApp.registered("1700000000001", "Owner", "Owner", "9000000001", "owner@shop.test", 1),
				FreshApp.registered("1700000000000", "Test Shop", "Test Shop", "9000000000", "shop@shop.test", 6));
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
	}

	/** The app's folder on external storage (setting 16658), with the given sub-folders. */
	public static File store(Activity a, String... sub){
		File f = new File(ReceiptPrinter.getInstance().getSetting(a, 16658));
		for(String s : sub) f = new File(f, s);
		return f;
	}

	/** Writes an .xls whose first sheet holds the header at row headerRow and the rows below it. */
	public static File writeXls(File f, int headerRow, String[] header, String[]... rows) throws Exception {
		f.getParentFile().mkdirs();
		try(HSSFWorkbook wb = new HSSFWorkbook(); FileOutputStream out = new FileOutputStream(f)){
			Sheet sheet = wb.createSheet("Sheet1");
			String[][] all = new String[rows.length + 1][];
			all[0] = header;
			System.arraycopy(rows, 0, all, 1, rows.length);
			for(int r = 0; r < all.length; r++){
				Row row = sheet.createRow(headerRow + r);
				for(int c = 0; c < all[r].length; c++) if(all[r][c] != null) row.createCell(c).setCellValue(all[r][c]);
			}
			wb.write(out);
		}
		return f;
	}

	/** The rows of an .xls's first sheet, each row's non-empty cells joined by "|". */
	public static List<String> readXls(File f) throws Exception {
		List<String> out = new ArrayList<>();
		try(HSSFWorkbook wb = new HSSFWorkbook(new FileInputStream(f))){
			DataFormatter fmt = new DataFormatter();
			for(Row row : wb.getSheetAt(0)){
				StringBuilder b = new StringBuilder();
				for(Cell c : row){
					String v = fmt.formatCellValue(c);
					if(v.length() > 0) b.append(b.length() == 0 ? "" : "|").append(v);
				}
				out.add(b.toString());
			}
		}
		return out;
	}

	/** Answers the file explorer the caller opened: walks from the storage root to f and confirms it. */
	public static void pickFile(Activity caller, File f) throws Exception {
		ListActivity explorer = (ListActivity)answer(caller);
		String root = Environment.getExternalStorageDirectory().getAbsolutePath();
		for(String name : f.getAbsolutePath().substring(root.length() + 1).split("/")){
			int i = 0;
			while(!name.equals(explorer.getListAdapter().getItem(i))) i++;
			shadowOf(explorer.getListView()).performItemClick(i);
			idle();
		}
		press(DialogInterface.BUTTON_POSITIVE);
		back(caller, explorer);
	}

	public static void idle(){
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Clicks a view and lets the main looper run (AsyncTasks run at once on the overridden executor). */
	public static void click(Activity a, int id){
		a.findViewById(id).performClick();
		idle();
	}

	/** Clicks the "More" (first) button of the screen's black three-button bar and returns the dialog shown. */
	public static AlertDialog more(Activity a){
		click(a, com.veldevia.R.id.black_btn1);
		return (AlertDialog)ShadowAlertDialog.getLatestDialog();
	}

	/** Picks an item of the latest list dialog. */
	public static void pick(int which){
		shadowOf((AlertDialog)ShadowAlertDialog.getLatestDialog()).clickOnItem(which);
		idle();
	}

	/** Presses a button (DialogInterface.BUTTON_*) of the latest dialog. */
	public static void press(int button){
		((AlertDialog)ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
		idle();
	}

	public static void type(Activity a, int id, String text){
		((TextView)a.findViewById(id)).setText(text);
	}

	private static final Map<Activity, ActivityController<?>> controllers = new HashMap<>();

	public static <T extends Activity> T start(Class<T> c, Intent i){
		ActivityController<T> ac = Robolectric.buildActivity(c, i).setup();
		Thread.setDefaultUncaughtExceptionHandler(null);
		controllers.put(ac.get(), ac);
		return ac.get();
	}

	public static <T extends Activity> T start(Class<T> c){
		return start(c, new Intent(RuntimeEnvironment.getApplication(), c));
	}

	/** Runs the screen the caller started for a result and hands its result back, as the system does. */
	public static Activity answer(Activity caller) throws Exception {
		ShadowActivity s = shadowOf(caller);
		ShadowActivity.IntentForResult next = s.getNextStartedActivityForResult();
		s.getNextStartedActivity(); // the same start, from the plain list of started intents
		Class<? extends Activity> c = Class.forName(next.intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity callee = start(c, next.intent);
		if(callee.isFinishing()) back(caller, callee);
		return callee;
	}

	/** Hands a finished screen's result back to the screen that started it, which then comes to the front again. */
	public static void back(Activity caller, Activity callee){
		ShadowActivity cs = shadowOf(callee);
		ActivityController<?> c = controllers.get(caller);
		if(c != null) c.pause().stop();
		shadowOf(caller).receiveResult(callee.getIntent(), cs.getResultCode(), cs.getResultIntent());
		if(c != null) c.restart().resume();
		idle();
	}

	/** The screen comes to the front again after a screen it started with startActivity finished. */
	public static void refront(Activity a){
		ActivityController<?> c = controllers.get(a);
		c.pause().stop().restart().resume();
		idle();
	}

	/** Seeds rows through the app's own connection. */
	public static void exec(String statement){
		DataManager.getInstance().getDatabase().executeSql(statement);
	}

	/** Rows of a query on the app's database file, read on a separate connection; columns joined by "|". */
	public static List<String> sql(String query, String... args){
		List<String> out = new ArrayList<>();
		for(String[] row : com.veldevia.misc.Db.rows(query, args)) out.add(String.join("|", row));
		return out;
	}
}
