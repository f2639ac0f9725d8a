package com.veldevia.ui.sangrahana.standalone.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Looper;
import com.sun.net.httpserver.HttpServer;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.sales.bills.SalesBill;
import com.veldevia.ui.sangrahana.standalone.sales.orders.SalesOrder;
import com.veldevia.util.http.RegistrationServer;
import com.veldevia.util.storage.DocumentHelper;
import java.lang.reflect.Field;
import java.net.BindException;
import java.time.Duration;
import java.util.Calendar;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Test support: drops the static singletons so each test opens its own fresh database, writes the
 * rows a finished first run leaves, waits for background work, and runs the registration stand-in.
 */
public final class FreshApp {
	private FreshApp() {
	}

	/** Forgets the app's singletons (DataManager, CursorItemReader, ReceiptPrinter...) and any crash handler a launcher set. */
	public static void reset() {
		clear(DataManager.class, "sInstance");
		clear(CursorItemReader.class, "instance");
		clear(ReceiptPrinter.class, "instance");
		clear(DocumentHelper.class, "instance");
		clear("com.veldevia.util.queue.RequestQueue", "instance");
		SalesOrder.reset();
		SalesBill.clearInstance();
		Thread.setDefaultUncaughtExceptionHandler(null);
	}

	/** Closes the database the app has open (if any), as the end of its process would. */
	public static void close() throws Exception {
		Field instance = CursorItemReader.class.getDeclaredField("instance");
		Field helper = CursorItemReader.class.getDeclaredField("database");
		instance.setAccessible(true);
		helper.setAccessible(true);
		if (instance.get(null) != null) {
			((SQLiteOpenHelper)helper.get(instance.get(null))).close();
		}
	}

	/** A fresh database copied from the shipped one, as the launcher's DataManager.init opens it. */
	public static void open() {
		reset();
		DataManager.init(RuntimeEnvironment.getApplication());
	}

	/**
	 * The state a finished first run leaves (registration rows, code, server id, step 10): what a
	 * test behind the activation gate starts from.
	 */
	public static void finishedSetup() throws Exception {
		finishedSetup(registered("1700000000001", "Asha", "Asha", "9800000001", "asha@shop.example", 1),
				registered("1700000000000", "Corner Shop", "Corner Shop", "9800000000", "shop@shop.example", 6));
		ReceiptPrinter.updateItemName(4367, "14821");
		ReceiptPrinter.updateItemName(16669, "5001");
	}

	/** The rows a finished registration leaves: the user (5) and organisation (6), its name (16640), step 4366 = 10. */
	public static void finishedSetup(Tycoon user, Tycoon org) {
		try {
			DataManager.getInstance().getDatabase().insertRecord(5, user);
			DataManager.getInstance().getDatabase().insertRecord(6, org);
		} catch (DbException e) {
			throw new IllegalStateException(e);
		}
		ReceiptPrinter.updateItemName(16640, org.getDisplayName());
		ReceiptPrinter.updateItemName(4366, "10");
	}

	/** A user (role 1) or organisation (6) as the registration forms fill one: every field typed, address line 2 empty. */
	public static Tycoon registered(String id, String name, String displayName, String phone, String mail, int role) {
		Tycoon t = new Tycoon();
		t.setTycoonId(id);
		t.setDisplayName(name);
		t.setNickname(displayName);
		t.setAlias("");
		t.setRegion(phone);
		t.setZone(mail);
		t.setPhone("12 Market Road");
		t.setEmail("");
		t.setWebsite("Pune");
		t.setContactPerson("Maharashtra");
		t.setAddress("India");
		t.setExtraInfo("411001");
		t.setTypeCode(role);
		return t;
	}

	/** Sets the licence start (User_License_Data, read by getDaysRemaining) to midnight n days ago. */
	public static void trialStartedDaysAgo(int days) {
		Calendar start = Calendar.getInstance();
		start.setTimeInMillis(ReceiptPrinter.startOfDayMillis(System.currentTimeMillis()));
		start.add(Calendar.DAY_OF_MONTH, -days);
		DataManager.getInstance().getDatabase().executeSql("UPDATE User_License_Data SET ACTIVATION_DATE = " + start.getTimeInMillis());
	}

	/** Runs the main looper and lets background threads work until the condition holds (10 s at most). */
	public static void waitFor(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 10000;
		shadowOf(Looper.getMainLooper()).idle();
		while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
		}
	}

	/** The registration/activation stand-in on 127.0.0.1:8085 (REG_URL, ACTIVATION_URL); stop with stop(0). */
	public static HttpServer startRegistrationServer() throws Exception {
		for (int attempt = 0;; attempt++) {
			try {
				return RegistrationServer.start(8085);
			} catch (BindException e) {
				// another test run on this machine holds the port for a while
				if (attempt == 300) {
					throw e;
				}
				Thread.sleep(200);
			}
		}
	}

	/**
	 * Starts the Activity the caller asked for with startActivityForResult, as the system would,
	 * after checking its class and request code.
	 */
	public static <T extends Activity> T next(Activity caller, Class<T> type, int requestCode) {
		shadowOf(Looper.getMainLooper()).idle();
		ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
		assertNotNull("nothing started by " + caller.getClass().getSimpleName(), started);
		assertEquals(type.getName(), started.intent.getComponent().getClassName());
		assertEquals(requestCode, started.requestCode);
		T screen = Robolectric.buildActivity(type, started.intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return screen;
	}

	/** Hands a finished screen's result back to its caller. */
	public static void back(Activity caller, Activity finished, int requestCode) {
		assertTrue(finished.getClass().getSimpleName() + " not finished", finished.isFinishing());
		shadowOf(caller).callOnActivityResult(requestCode, shadowOf(finished).getResultCode(),
				shadowOf(finished).getResultIntent());
		shadowOf(Looper.getMainLooper()).idle();
	}

	public static void click(Activity activity, int id) {
		assertTrue(activity.findViewById(id).performClick());
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void clear(String type, String name) {
		try {
			clear(Class.forName(type), name);
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	private static void clear(Class<?> type, String name) {
		try {
			Field field = type.getDeclaredField(name);
			field.setAccessible(true);
			field.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}
}
