/*
 * Drives the home screen built after finishedSetup: its labels and the screens its buttons start,
 * the licence check before Setup, the About screen's trial count, and quitting. Licence cases move
 * the trial start with FreshApp.trialStartedDaysAgo, and the numbers follow a 30-day trial: 0 days
 * ago opens Setup, 27 ago warns of 3 left, 30 ago refuses, and 10 ago shows 20 left. The printer
 * tests connect through PrinterRouter, using either Robolectric's service binding or the
 * BluetoothPrinter helper, which clear resets before FreshApp.reset.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import static com.veldevia.ui.sangrahana.standalone.common.FreshApp.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import com.veldevia.R;
import com.veldevia.ui.sangrahana.standalone.sales.SalesOptionsScreen;
import com.veldevia.ui.sangrahana.standalone.settings.SettingsOptionScreen;
import com.veldevia.ui.sangrahana.standalone.setup.SetupMainScreen;
import com.veldevia.util.printer.PrinterRouter;
import com.veldevia.util.printer.tycoon.BluetoothPrinter;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The home screen behind the gate: its buttons, the trial check on Setup, About, quitting. */
@RunWith(RobolectricTestRunner.class)
public class OptionsScreenTest {
	private OptionsScreen home;

	@Before
	public void behindTheGate() throws Exception {
		FreshApp.open();
		FreshApp.finishedSetup();
		home = Robolectric.buildActivity(OptionsScreen.class).setup().get();
	}

	@After
	public void clear() {
		BluetoothPrinter.reset();
		FreshApp.reset();
	}

	/** The screen a home button started, run as the system would start it. */
	private void opened(Class<? extends Activity> type) {
		// getNextStartedActivity consumes the intent, so successive calls check the screens the
		// clicks started, in order.
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertEquals(type.getName(), intent.getComponent().getClassName());
		Activity screen = Robolectric.buildActivity(type, intent).setup().get();
		assertFalse(screen.isFinishing());
	}

	@Test
	public void homeButtonsOpenTheirScreens() {
		// Asha is the user name finishedSetup registered.
		assertEquals("Asha", ((TextView) home.findViewById(R.id.options_username)).getText().toString());
		int[] buttons = {R.id.options_button1, R.id.options_button5, R.id.options_button7, R.id.options_button4};
		String[] labels = {"Sales", "Setup", "Settings", "About"};
		for (int i = 0; i < buttons.length; i++)
			assertEquals(labels[i], ((TextView) home.findViewById(buttons[i])).getText().toString());
		click(home, R.id.options_button1);
		opened(SalesOptionsScreen.class);
		click(home, R.id.options_button7);
		opened(SettingsOptionScreen.class);
		click(home, R.id.options_button2);
		// options_button2 only gets a toast here, so no screen is checked for it.
		assertEquals("Comming soon...", ShadowToast.getTextOfLatestToast());
		// Starting the trial today keeps the licence check that guards Setup from refusing it.
		FreshApp.trialStartedDaysAgo(0);
		click(home, R.id.options_button5);
		opened(SetupMainScreen.class);
	}

	@Test
	public void setupIsRefusedWhenTheTrialHasRunOut() {
		// 30 days into a 30-day trial leaves none, so Setup is refused.
		FreshApp.trialStartedDaysAgo(30);
		click(home, R.id.options_button5);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Licence Expired", shadowOf(dialog).getTitle().toString());
		// The neutral button only closes the dialog; no screen is started.
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void lastTrialDaysWarnThenOpenSetup() {
		// 27 days ago leaves 30 − 27 = 3 days, which draws a warning; Setup starts only after the
		// warning is dismissed.
		FreshApp.trialStartedDaysAgo(27);
		click(home, R.id.options_button5);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Your licence has only 3 dys", shadowOf(dialog).getMessage().toString());
		assertNull(shadowOf(home).getNextStartedActivity());
		dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		opened(SetupMainScreen.class);
	}

	@Test
	public void aboutShowsTheTrialDaysLeft() {
		click(home, R.id.options_button4);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		// The trial start is moved after the About dialog is shown, and the AboutScreen built
		// afterwards reads it: 30 − 10 = 20 days left.
		FreshApp.trialStartedDaysAgo(10);
		AboutScreen about = Robolectric.buildActivity(AboutScreen.class).setup().get();
		assertEquals("30 Days Trial", ((TextView) about.findViewById(R.id.licenseType_view)).getText().toString());
		assertEquals("20 Days Left", ((TextView) about.findViewById(R.id.License_status_view)).getText().toString());
	}

	@Test
	public void quittingDisconnectsThePrinterAndTurnsBluetoothOff() {
		// the device's built-in printer service (route 3)
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName("woyou.aidlservice.jiuiv5", "woyou.aidlservice.jiuiv5.IWoyouService"), new Binder());
		ReceiptPrinter.updateItemName(16696, "3");
		PrinterRouter.connect(home, new Handler(Looper.getMainLooper()));
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(PrinterRouter.isConnected(home));
		// 8452 reads "1" while connected and "0" after quitting.
		assertEquals("1", ReceiptPrinter.getSetting(home, 8452));
		// Bluetooth is switched on here so quitting can be seen to turn it off.
		BluetoothAdapter.getDefaultAdapter().enable();

		home.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		// Quitting needs the positive button of the confirmation the back press shows.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(PrinterRouter.isConnected(home));
		assertEquals("0", ReceiptPrinter.getSetting(home, 8452));
		assertEquals("Closed", ReceiptPrinter.getSetting(home, 4359));
		assertFalse(BluetoothAdapter.getDefaultAdapter().isEnabled());
		assertTrue(home.isFinishing());
	}

	/** Bluetooth comes on a moment after the user allowed it: the screen is not held meanwhile, and the printer connects. */
	@Test
	public void enableResultWaitsForBluetoothOffTheScreen() throws Exception {
		BluetoothPrinter.pair("BTP-R580");
		BluetoothAdapter adapter = BluetoothPrinter.comesOnInASecond();
		shadowOf(home).callOnActivityResult(99, Activity.RESULT_OK, null);
		// Right after the result the adapter is still off, which shows the result handler returned
		// without waiting for it.
		assertFalse(adapter.isEnabled());
		// The connection completes in the background and shows up as a toast, so waitFor keeps
		// idling the looper until it appears.
		FreshApp.waitFor(() -> "Printer Connected".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(PrinterRouter.isConnected(home));
		assertEquals("Printer Connected", ShadowToast.getTextOfLatestToast());
	}
}
