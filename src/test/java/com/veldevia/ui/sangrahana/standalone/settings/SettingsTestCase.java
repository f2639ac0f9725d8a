package com.veldevia.ui.sangrahana.standalone.settings;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import com.veldevia.ui.sangrahana.standalone.common.FreshApp;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * Shared by the settings and housekeeping tests: a fresh database per test (the static singletons are
 * dropped), the rows a finished setup leaves (step 4366 = 10, organisation and agent), and the steps
 * of a user going from screen to screen.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class SettingsTestCase {
	protected static final String ORG_ID = "1400000000001";
	protected static final String ORG_NAME = "Veldevia Traders";
	protected static final String AGENT_ID = "9876500000";
	protected static final String AGENT_NAME = "Ravi Kumar";
	protected static final String ORG_MAIL = "accounts@veldevia.example";

	@Before
	public void freshInstallBehindTheGate() throws Exception {
		FreshApp.open();
		// what a finished registration leaves (RegisterClickListener, the company and user forms)
		FreshApp.finishedSetup(FreshApp.registered(AGENT_ID, AGENT_NAME, AGENT_NAME, "9876543210", "ravi@veldevia.example", 1),
				FreshApp.registered(ORG_ID, ORG_NAME, ORG_NAME, "9876543210", ORG_MAIL, 6));
	}

	@After
	public void closeDatabase() throws Exception {
		Thread.setDefaultUncaughtExceptionHandler(null);
		CONTROLLERS.clear();
		FreshApp.close();
	}

	/** The app closed and started again: the singletons are dropped and the database is opened anew. */
	protected static void restartApp() throws Exception {
		FreshApp.close();
		FreshApp.open();
	}

	protected static String setting(int id) {
		return ReceiptPrinter.getSetting(null, id);
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper (results of background tasks) until the condition holds. */
	protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
		long end = System.currentTimeMillis() + 30000;
		idle();
		while(!condition.getAsBoolean()){
			if(System.currentTimeMillis() > end){
				throw new AssertionError("timed out");
			}
			Thread.sleep(20);
			idle();
		}
	}

	/** The button of a screen (or dialog) with this label. */
	protected static View button(View root, String label) {
		if(root instanceof android.widget.Button && label.contentEquals(((android.widget.Button)root).getText())){
			return root;
		}
		if(root instanceof android.view.ViewGroup){
			android.view.ViewGroup group = (android.view.ViewGroup)root;
			for(int i = 0; i < group.getChildCount(); i++){
				View found = button(group.getChildAt(i), label);
				if(found != null){
					return found;
				}
			}
		}
		return null;
	}

	protected static View button(Activity screen, String label) {
		View found = button(screen.getWindow().getDecorView(), label);
		assertNotNull("no button " + label, found);
		return found;
	}

	/** Presses a button of the alert dialog on top (DialogInterface.BUTTON_POSITIVE, _NEUTRAL...). */
	protected static void answerDialog(int which) {
		android.app.AlertDialog dialog = (android.app.AlertDialog)org.robolectric.shadows.ShadowDialog.getLatestDialog();
		assertNotNull("no dialog", dialog);
		click(dialog.getButton(which));
	}

	protected static String dialogMessage() {
		android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
		return dialog instanceof android.app.AlertDialog ? String.valueOf(shadowOf((android.app.AlertDialog)dialog).getMessage()) : null;
	}

	protected static void click(View view) {
		view.performClick();
		idle();
	}

	private static final Map<Activity, ActivityController<? extends Activity>> CONTROLLERS = new HashMap<>();

	protected static <T extends Activity> T start(Class<T> cls) {
		ActivityController<T> controller = Robolectric.buildActivity(cls).setup();
		CONTROLLERS.put(controller.get(), controller);
		return controller.get();
	}

	/** The user comes back to a screen that another one covered (onPause … onRestart, onResume). */
	protected static void returnTo(Activity screen) {
		CONTROLLERS.get(screen).pause().stop().restart().start().resume();
		idle();
	}

	/** The screen the caller asked for, started as the system would (with the caller's intent). */
	protected static Activity next(Activity caller) {
		Intent intent = shadowOf(caller).getNextStartedActivity();
		assertNotNull("no screen started by " + caller.getClass().getSimpleName(), intent);
		return startIntent(intent);
	}

	/** Same for a start for result; the answer goes back to the caller with {@link #answer}. */
	protected static Activity nextForResult(Activity caller) {
		ShadowActivity.IntentForResult forResult = shadowOf(caller).getNextStartedActivityForResult();
		assertNotNull("no screen started for result by " + caller.getClass().getSimpleName(), forResult);
		shadowOf(caller).getNextStartedActivity();
		Activity child = startIntent(forResult.intent);
		child.getIntent().putExtra("test.requestCode", forResult.requestCode);
		return child;
	}

	/** Hands the finished child's result back to its caller under the request code it was started with. */
	protected static void answer(Activity caller, Activity child) {
		idle();
		ShadowActivity shadow = shadowOf(child);
		if(!child.isFinishing()){
			throw new AssertionError(child.getClass().getSimpleName() + " has not finished");
		}
		shadowOf(caller).callOnActivityResult(child.getIntent().getIntExtra("test.requestCode", -1), shadow.getResultCode(),
				shadow.getResultIntent());
		idle();
	}

	@SuppressWarnings("unchecked")
	private static Activity startIntent(Intent intent) {
		try{
			Class<? extends Activity> cls = (Class<? extends Activity>)Class.forName(intent.getComponent().getClassName());
			ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
			CONTROLLERS.put(controller.get(), controller);
			return controller.get();
		}catch(ClassNotFoundException e){
			throw new AssertionError(e);
		}
	}
}
