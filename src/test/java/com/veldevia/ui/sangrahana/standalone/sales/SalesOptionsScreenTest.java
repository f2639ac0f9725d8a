/*
 * Tests the sales home screen in Robolectric: the licence dialog it raises on start and whose exit
 * button closes it, that each option view starts its expected activity and the manifest declares
 * it, the trial-age check run when reports is pressed, and the Bluetooth enable result.
 * activatedDaysAgo writes the licence row's timestamp before the home is started or the button
 * pressed. The reports test changes that timestamp between two clicks on the same screen, so the
 * age is read at click time. tearDown resets the BluetoothPrinter test state so a pairing from one
 * test does not carry into the next.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.veldevia.db.items.QuantityRecord;
import com.veldevia.testing.CashRig;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.expenses.ExpensesListScreen;
import com.veldevia.ui.sangrahana.standalone.sales.adjuststock.StockCommodityCategoryTabGenerator;
import com.veldevia.ui.sangrahana.standalone.sales.bills.BillScreen;
import com.veldevia.ui.sangrahana.standalone.sales.billsreceipts.BillsReceiptsTabGenerator;
import com.veldevia.ui.sangrahana.standalone.sales.orders.OrderScreen;
import com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt.DateWiseOrders;
import com.veldevia.ui.sangrahana.standalone.sales.receivables.ReceivalsTabGenerator;
import com.veldevia.ui.sangrahana.standalone.sales.receivables.TransactionsTabGenerator;
import com.veldevia.ui.sangrahana.standalone.sales.reports.AgentGoalScreen;
import com.veldevia.ui.sangrahana.standalone.sales.reports.AllSalesReports;
import com.veldevia.ui.sangrahana.standalone.sales.reports.simsales.CustomerSIMStatusScreen;
import com.veldevia.ui.sangrahana.standalone.settings.SettingsOptionScreen;
import com.veldevia.ui.sangrahana.standalone.settings.housekeeping.HouseKeeper;
import com.veldevia.ui.sangrahana.standalone.setup.SetupMainScreen;
import com.veldevia.ui.sangrahana.standalone.topup.dashboard.DashboardBalanceScreen;
import com.veldevia.ui.sangrahana.standalone.topup.reports.TopupReportsFilterAndScreen;
import com.veldevia.ui.sangrahana.standalone.topup.sales.TopupSalesOrderAndFilterScreen;
import com.veldevia.ui.sangrahana.standalone.withdrawls.DepositListScreen;
import com.veldevia.util.printer.PrinterRouter;
import com.veldevia.util.printer.tycoon.BluetoothPrinter;

/** The sales home: its Play licence check, its items, and the trial check in front of the reports. */
@RunWith(RobolectricTestRunner.class)
public class SalesOptionsScreenTest {
	@Before
	public void setUp() throws Exception {
		CashRig.behindTheGate();
	}

	@After
	public void tearDown(){
		// Runs after every test, including ones that never touch Bluetooth, so each test starts
		// with the printer helper in its reset state.
		BluetoothPrinter.reset();
	}

	/** Activation of the trial licence (User_License_Data row 0) at the start of the day so many days ago. */
	private static void activatedDaysAgo(int days) throws Exception {
		// Calendar arithmetic keeps month and year boundaries right: one day back from the 1st
		// lands on the last day of the previous month.
		java.util.Calendar day = java.util.Calendar.getInstance();
		day.add(java.util.Calendar.DAY_OF_MONTH, -days);
		// Clearing the time of day makes the age a whole number of days, so 27 days ago stays 27
		// whatever hour the test runs.
		day.set(java.util.Calendar.HOUR_OF_DAY, 0);
		day.set(java.util.Calendar.MINUTE, 0);
		day.set(java.util.Calendar.SECOND, 0);
		day.set(java.util.Calendar.MILLISECOND, 0);
		QuantityRecord licence = new QuantityRecord();
		licence.setTimestamp(day.getTimeInMillis());
		// The record written to table 27 carries only the timestamp; every other field stays as a
		// new QuantityRecord leaves it.
		DataManager.getInstance().getDatabase().updateRecord(27, null, licence, null, false);
	}

	@Test
	public void licenceRefusedShowsNotLicensedDialogWhoseExitClosesTheHome(){
		// No licence row is written here, and the dialog appears while the screen starts.
		SalesOptionsScreen home = CashRig.start(SalesOptionsScreen.class, null);
		AlertDialog dialog = (AlertDialog)ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Application Not Licensed", shadowOf(dialog).getTitle().toString());
		// Not cancelable, so only its buttons close it, which is why the exit button is clicked
		// below.
		assertFalse(shadowOf(dialog).isCancelable());
		// Once the licence is refused, the progress dialog is already down and setting 16670 is
		// not "true".
		assertFalse(home.progressDialog.isShowing());
		assertFalse("true".equals(CashRig.setting(home, 16670)));
		// The negative button is the exit; after idling, the home is finishing.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		CashRig.idle();
		assertTrue(home.isFinishing());
	}

	@Test
	public void eachItemOpensItsScreen() throws Exception {
		// One day old, well inside the trial, so a click on an item opens its screen without a
		// trial dialog.
		activatedDaysAgo(1);
		SalesOptionsScreen home = CashRig.start(SalesOptionsScreen.class, null);
		// The licence refusal dialog stays up over the items (the stand-in always refuses); the items'
		// own listeners are driven beneath it.
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		// Each pair holds an option view id and the activity class its click must start.
		Object[][] items = {{R.id.option_screen_sales_1, BillsReceiptsTabGenerator.class},
				{R.id.option_screen_sales_2, BillScreen.class}, {R.id.option_screen_sales_3, OrderScreen.class},
				{R.id.option_screen_sales_4, DateWiseOrders.class}, {R.id.option_screen_sales_5, ReceivalsTabGenerator.class},
				{R.id.option_screen_sales_6, TransactionsTabGenerator.class},
				{R.id.option_screen_sales_7, ExpensesListScreen.class}, {R.id.option_screen_sales_8, DepositListScreen.class},
				{R.id.option_screen_sales_9, StockCommodityCategoryTabGenerator.class},
				{R.id.option_screen_sales_15, AgentGoalScreen.class}, {R.id.option_screen_sales_16, CustomerSIMStatusScreen.class},
				{R.id.option_screen_sales_17, DashboardBalanceScreen.class},
				{R.id.option_screen_sales_18, TopupSalesOrderAndFilterScreen.class},
				{R.id.option_screen_sales_19, TopupReportsFilterAndScreen.class},
				{R.id.option_screen_menu_reports, AllSalesReports.class}, {R.id.option_screen_menu_setup, SetupMainScreen.class},
				{R.id.option_screen_menu_settings, SettingsOptionScreen.class},
				{R.id.option_screen_menu_housekeeping, HouseKeeper.class}};
		PackageManager pm = home.getPackageManager();
		for(Object[] item : items){
			// Clicking and then idling lets posted work run before the started intent is read.
			home.findViewById((Integer)item[0]).performClick();
			CashRig.idle();
			// getNextStartedActivity removes the intent it returns, so each pass sees only its own
			// item's intent, and a click that starts nothing gives null.
			Intent started = shadowOf(home).getNextStartedActivity();
			// The resource entry name tells which item started nothing.
			assertNotNull("nothing started by " + home.getResources().getResourceEntryName((Integer)item[0]), started);
			assertEquals(((Class<?>)item[1]).getName(), started.getComponent().getClassName());
			// resolveActivity returns null for an activity the manifest does not declare.
			assertNotNull("not in the manifest: " + started.getComponent(), pm.resolveActivity(started, 0));
		}
	}

	@Test
	public void reportsRefusedWhenTrialExpiredAndOpenedAfterWarningInLastDays() throws Exception {
		// Forty days old, past the trial, so reports are refused.
		activatedDaysAgo(40);
		SalesOptionsScreen home = CashRig.start(SalesOptionsScreen.class, null);
		home.reportsButton.performClick();
		CashRig.idle();
		AlertDialog expired = (AlertDialog)ShadowDialog.getLatestDialog();
		assertTrue(shadowOf(expired).getTitle() + " / " + shadowOf(expired).getMessage(), shadowOf(expired).getTitle().toString().contains("Licence Expired"));
		// The neutral button only dismisses the dialog: nothing is started and the reports button
		// stays enabled for another try.
		expired.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		CashRig.idle();
		assertNull(shadowOf(home).getNextStartedActivity());
		assertTrue(home.reportsButton.isEnabled());

		// Same screen, with the licence now 27 days old: the warning says 3 days are left, and
		// reports open only after its neutral button is pressed.
		activatedDaysAgo(27);
		home.reportsButton.performClick();
		CashRig.idle();
		AlertDialog warning = (AlertDialog)ShadowDialog.getLatestDialog();
		assertTrue(shadowOf(warning).getMessage().toString(), shadowOf(warning).getMessage().toString().startsWith("You have 3 days of trial use"));
		// Nothing starts while the warning is showing.
		assertNull(shadowOf(home).getNextStartedActivity());
		warning.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		CashRig.idle();
		assertEquals(AllSalesReports.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	/** Bluetooth comes on a moment after the user allowed it: the screen is not held meanwhile, and the printer connects. */
	@Test
	public void enableResultWaitsForBluetoothOffTheScreen() throws Exception {
		// A printer named BTP-R580 is paired before the home starts.
		BluetoothPrinter.pair("BTP-R580");
		SalesOptionsScreen home = CashRig.start(SalesOptionsScreen.class, null);
		// The adapter is set to turn on a second after the call, as Bluetooth does when it comes
		// up late.
		BluetoothAdapter adapter = BluetoothPrinter.comesOnInASecond();
		// Request code 99 with RESULT_OK replays the user allowing Bluetooth.
		shadowOf(home).callOnActivityResult(99, Activity.RESULT_OK, null);
		// The call has returned while the adapter is still off, so onActivityResult does not hold
		// the screen waiting for it.
		assertFalse(adapter.isEnabled());
		// The wait ends when the connection toast appears; after that the router reports the home
		// as connected.
		CashRig.until(() -> "Printer Connected".equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(PrinterRouter.isConnected(home));
		assertEquals("Printer Connected", ShadowToast.getTextOfLatestToast());
	}
}
