package com.veldevia.testing;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import java.lang.reflect.Field;
import java.util.ArrayList;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test rig of the sales-menu and cash tests: a fresh database per test (the singletons are static and
 * outlive Robolectric's per-test app), the state a finished first-run setup leaves, and small helpers.
 */
public final class CashRig {
	private CashRig(){
	}

	/** Drops the singletons of the previous test and opens this test's own database, as Sangrahana does. */
	public static void freshDatabase() throws Exception {
		Thread.setDefaultUncaughtExceptionHandler(null);
		Field db = CursorItemReader.class.getDeclaredField("instance");
		db.setAccessible(true);
		Object old = db.get(null);
		if(old != null){
			Field helper = CursorItemReader.class.getDeclaredField("database");
			helper.setAccessible(true);
			((android.database.sqlite.SQLiteOpenHelper)helper.get(old)).close();
		}
		setStatic(DataManager.class, "sInstance", null);
		setStatic(ReceiptPrinter.class, "instance", null);
		db.set(null, null);
		Context app = RuntimeEnvironment.getApplication();
		DataManager.init(app);
	}

	/**
	 * The rows a finished setup leaves (as the wizard's register step writes them): the owner (Agent,
	 * role 1), the organisation, the sync account, and setup step 4366 = 10.
	 */
	public static void behindTheGate() throws Exception {
		freshDatabase();
		Tycoon user = new Tycoon();
		user.setTycoonId("1700000000000");
		user.setDisplayName("Asha Stores");
		user.setNickname("Asha");
		user.setRegion("9800000001");
		user.setZone("asha@example.com");
		user.setTypeCode(1);
		Tycoon org = new Tycoon();
		org.setTycoonId("1700000000001");
		org.setDisplayName("Asha Stores Pvt");
		org.setNickname("Asha Stores");
		org.setRegion("9800000002");
		org.setZone("office@example.com");
		org.setTypeCode(6);
		DataManager.getInstance().getDatabase().insertRecord(5, user);
		DataManager.getInstance().getDatabase().insertRecord(6, org);
		ReceiptPrinter.getInstance().updateItemName(16640, org.getDisplayName());
		ReceiptPrinter.getInstance().updateItemName(4366, "10");
	}

	public static void setting(int id, String value){
		ReceiptPrinter.getInstance().updateItemName(id, value);
	}

	public static String setting(Activity a, int id){
		return ReceiptPrinter.getInstance().getSetting(a, id);
	}

	public static void setStatic(Class<?> c, String name, Object value) throws Exception {
		Field f = c.getDeclaredField(name);
		f.setAccessible(true);
		f.set(null, value);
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

	/** Runs queued background work (AsyncTasks, threads posting back) until the main looper is quiet. */
	public static void settle() throws InterruptedException {
		for(int i = 0; i < 50; i++){
			Robolectric.flushBackgroundThreadScheduler();
			idle();
			Thread.sleep(20);
		}
		idle();
	}

	/** Rows of a table through the program's own reader. */
	@SuppressWarnings("rawtypes")
	public static ArrayList rows(Activity a, int table, String where) throws Exception {
		return DataManager.getInstance().getDatabase().queryRecords(a, table, null, where, null, null);
	}
}
