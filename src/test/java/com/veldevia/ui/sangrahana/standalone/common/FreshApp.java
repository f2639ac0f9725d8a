package com.veldevia.ui.sangrahana.standalone.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import com.sun.net.httpserver.HttpServer;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.util.http.RegistrationServer;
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

	/** Forgets DataManager, CursorItemReader and ReceiptPrinter, and any crash handler a launcher set. */
	public static void reset() {
		clear(DataManager.class, "sInstance");
		clear(CursorItemReader.class, "instance");
		clear(ReceiptPrinter.class, "instance");
		Thread.setDefaultUncaughtExceptionHandler(null);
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
		Tycoon user = new Tycoon();
		user.setTycoonId("1700000000001");
		user.setDisplayName("Asha");
		user.setNickname("Asha");
		user.setZone("asha@shop.example");
		user.setRegion("9800000001");
		user.setTypeCode(1);
		Tycoon org = new Tycoon();
		org.setTycoonId("1700000000000");
		org.setDisplayName("Corner Shop");
		org.setNickname("Corner Shop");
		org.setZone("shop@shop.example");
		org.setRegion("9800000000");
		org.setTypeCode(6);
		DataManager.getInstance().getDatabase().insertRecord(5, user);
		DataManager.getInstance().getDatabase().insertRecord(6, org);
		ReceiptPrinter.updateItemName(16640, "Corner Shop");
		ReceiptPrinter.updateItemName(4367, "14821");
		ReceiptPrinter.updateItemName(16669, "5001");
		ReceiptPrinter.updateItemName(4366, "10");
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
