/*
 * Builds the sales home screen and keeps its parts tied to the activity lifecycle. onCreate wires
 * every item to a click listener, shows the owner and the cash in hand, and then starts up to
 * three optional pieces: the printer reconnect prompt, the operator SMS receiver and the licence
 * check. The cash figure is read again in onRestart. Only request code 99 is handled in
 * onActivityResult: an OK result waits for Bluetooth and then connects the printer, and any other
 * result asks whether to retry. onDestroy releases the licence checker and the receiver only when
 * onCreate created them.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.vending.licensing.LicenseChecker;
import com.google.android.vending.licensing.StrictPolicy;
import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.sales.bills.BillScreen;
import com.veldevia.ui.sangrahana.standalone.sales.orders.OrderScreen;
import com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt.DateWiseOrders;
import com.veldevia.ui.sangrahana.standalone.sales.receivables.ReceivalsTabGenerator;
import com.veldevia.ui.sangrahana.standalone.sales.reports.AgentGoalScreen;
import com.veldevia.ui.sangrahana.standalone.sales.reports.ClientsReportScreen;
import com.veldevia.ui.sangrahana.standalone.sales.reports.simsales.CustomerSIMStatusScreen;
import com.veldevia.ui.sangrahana.standalone.topup.dashboard.DashboardBalanceScreen;
import com.veldevia.ui.sangrahana.standalone.topup.reports.TopupReportsFilterAndScreen;
import com.veldevia.ui.sangrahana.standalone.topup.sales.TopupSalesOrderAndFilterScreen;
import com.veldevia.ui.sangrahana.standalone.withdrawls.DepositListScreen;
import com.veldevia.util.printer.PrinterRouter;

/**
 * Sales home: owner name and cash in hand, the sales items (bills and receipts, new bill, orders,
 * receivables, transactions, expenses, withdrawals, stock, clients report), the telecom items (goal, SIM activations,
 * top-up dashboard, sales and report), reports behind the trial check, setup,
 * settings and housekeeping, and the More menu. When the build asks for it, the Google Play licence
 * is checked on opening and the screen closes if it is refused. While a listening setting is on,
 * incoming SMSes go to the operator message capture.
 */
public class SalesOptionsScreen extends TycoonActivity {
	/** The app's Google Play licensing key (from the Play Console; not kept in the sources). */
	private static final String BASE64_PUBLIC_KEY = "";

	/** Shown while the licence check runs; the licence callback dismisses it. */
	ProgressDialog progressDialog;
	/** The Reports button; the trial check keeps it disabled while it runs. */
	Button reportsButton;
	/** Receiver of operator sales SMSes while listening is on; null otherwise. */
	BroadcastReceiver smsReceiver;
	/**
	 * Assigned in onCreate before the first showCashInHand call, which writes to it, and refreshed
	 * from onRestart.
	 */
	private TextView cashInHandView;
	/**
	 * Chosen once in onCreate and shared by the Exit/Back bar button and onBackPressed, so the
	 * hardware back key always acts the same as that button.
	 */
	private View.OnClickListener closeListener;
	/**
	 * Created only when the licence feature flag is "1"; otherwise it stays null, and onDestroy
	 * checks for that.
	 */
	private LicenseChecker licenseChecker;

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The resource is parsed as an int, so a non-numeric value throws here.
		// requestWindowFeature must run before setContentView, which is why this flag is read
		// first.
		final int noTitle = Integer.parseInt(getString(R.string.noTitle));
		if (noTitle == 1) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		setContentView(R.layout.sales_option_screen);
		final LinearLayout titleBar = (LinearLayout) findViewById(R.id.option_screen_title_bar_layout);
		// With the platform title removed, a custom icon view labelled "Sales" takes its place.
		// Otherwise the layout's title bar is hidden and the platform title is used.
		if (noTitle == 1) {
			titleBar.addView(ReceiptPrinter.getInstance().createIconMessageView(this, R.drawable.tycoon_icon_sales, "Sales",
					new GenericActionClickListener(this, (byte) 0)),
					new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
							LinearLayout.LayoutParams.FILL_PARENT));
		} else {
			titleBar.setVisibility(View.GONE);
			setTitle("Sales");
		}

		// The owner can be null, in which case the name field is left empty.
		final Tycoon owner = ReceiptPrinter.getInstance().getOwnerTycoon(this);
		((TextView) findViewById(R.id.option_screen_agent_name)).setText(owner != null ? owner.getDisplayName() : "");
		cashInHandView = (TextView) findViewById(R.id.option_screen_mybalance);
		// Must come after cashInHandView is assigned, because showCashInHand writes to it.
		showCashInHand();

		findViewById(R.id.option_screen_sales_1).setOnClickListener(new OpenBillsReceiptsClickListener(this));
		findViewById(R.id.option_screen_sales_2).setOnClickListener(
				new OpenScreenClickListener(this, new Intent(this, BillScreen.class)));
		findViewById(R.id.option_screen_sales_3).setOnClickListener(
				new OpenScreenClickListener(this, new Intent(this, OrderScreen.class)));
		findViewById(R.id.option_screen_sales_4).setOnClickListener(
				new OpenScreenClickListener(this, new Intent(this, DateWiseOrders.class)));
		// Any request other than CLIENT_SCREEN lists the receivables of all clients.
		findViewById(R.id.option_screen_sales_5).setOnClickListener(new OpenScreenClickListener(this,
				new Intent(this, ReceivalsTabGenerator.class).putExtra("REQUEST", "SALES_SCREEN")));
		findViewById(R.id.option_screen_sales_6).setOnClickListener(new OpenTransactionsClickListener(this));
		findViewById(R.id.option_screen_sales_7).setOnClickListener(new OpenExpensesClickListener(this));
		findViewById(R.id.option_screen_sales_8).setOnClickListener(
				new OpenScreenClickListener(this, new Intent(this, DepositListScreen.class)));
		findViewById(R.id.option_screen_sales_9).setOnClickListener(new OpenStockAdjustClickListener(this));
		findViewById(R.id.option_screen_sales_10).setOnClickListener(
				new OpenScreenClickListener(this, new Intent(this, ClientsReportScreen.class)));
		findViewById(R.id.option_screen_sales_15).setOnClickListener(
				new OpenScreenClickListener(this, new Intent(this, AgentGoalScreen.class)));
		findViewById(R.id.option_screen_sales_16).setOnClickListener(
				new OpenScreenClickListener(this, new Intent(this, CustomerSIMStatusScreen.class)));
		findViewById(R.id.option_screen_sales_17).setOnClickListener(
				new OpenScreenClickListener(this, new Intent(this, DashboardBalanceScreen.class)));
		findViewById(R.id.option_screen_sales_18).setOnClickListener(
				new OpenScreenClickListener(this, new Intent(this, TopupSalesOrderAndFilterScreen.class)));
		findViewById(R.id.option_screen_sales_19).setOnClickListener(
				new OpenScreenClickListener(this, new Intent(this, TopupReportsFilterAndScreen.class)));

		reportsButton = (Button) findViewById(R.id.option_screen_menu_reports);
		reportsButton.setOnClickListener(new ReportsLicenseClickListener(this));
		findViewById(R.id.option_screen_menu_setup).setOnClickListener(new OpenSetupClickListener(this));
		findViewById(R.id.option_screen_menu_settings).setOnClickListener(new OpenSettingsClickListener(this));
		findViewById(R.id.option_screen_menu_housekeeping).setOnClickListener(new OpenHouseKeeperClickListener(this));

		// Opened from the "More" home (products and services) this screen only goes back; as the
		// app's home it exits.
		final boolean isHome = !(Integer.parseInt(getString(R.string.products_available)) == 1
				&& Integer.parseInt(getString(R.string.services_available)) == 1);
		// The bar's left button is "More" and its right button is Exit or Back depending on
		// isHome. Both that button and the back key use this listener.
		closeListener = isHome ? new ExitCheckClickListener(this, (byte) 0) : new FinishClickListener(this, (byte) 0);
		((LinearLayout) findViewById(R.id.option_screen_menu_bar_layout)).addView(
				ReceiptPrinter.getInstance().createThreeButtonBar(this, 1, -1, 1, "More", null, isHome ? "Exit" : "Back",
						new OptionsMenuClickListener(this, (byte) 0), null, closeListener),
				new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,
						LinearLayout.LayoutParams.FILL_PARENT));

		// Each time the screen is created, setting 4359 becomes "Launched" if the label text reads
		// "Closed".
		if (ReceiptPrinter.getInstance().getLabelText(this).equals("Closed")) {
			ReceiptPrinter.getInstance().updateItemName(4359, "Launched");
		}
		// The prompt appears only when setting 8452 is exactly "1" and no printer is connected.
		// Because it cannot be cancelled, the user must pick Yes (Bluetooth enabling) or No.
		if (ReceiptPrinter.getInstance().getSetting(this, 8452).equals("1") && !PrinterRouter.isConnected(this)) {
			final AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("Printer Disconnected,Want to Connect ?");
			builder.setCancelable(false)
					.setPositiveButton("Yes", new BluetoothEnableListener(this))
					.setNegativeButton("No", new ListeningOffDialogListener(this));
			builder.show();
		}

		// The receiver is registered only on devices with telephony and only when at least one of
		// the three settings parses as true. The settings are read once here, so a change takes
		// effect the next time the screen is created.
		if (ReceiptPrinter.getInstance().hasTelephony(this)
				&& (Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12569))
						|| Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12576))
						|| Boolean.parseBoolean(ReceiptPrinter.getInstance().getSetting(this, 12583)))) {
			smsReceiver = new SalesSmsReceiver();
			registerReceiver(smsReceiver, new IntentFilter("android.provider.Telephony.SMS_RECEIVED"));
		}

		// The progress dialog is shown before checkAccess so that it is already on screen when the
		// callback runs.
		if (getString(R.string.feature_lvl_licence_check).equals("1")) {
			progressDialog = ProgressDialog.show(this, "", "Verifying licence, please wait...", true);
			licenseChecker = new LicenseChecker(this, new StrictPolicy(), BASE64_PUBLIC_KEY);
			licenseChecker.checkAccess(new LicenseCheckCallback(this, (byte) 0));
		}
	}

	private void showCashInHand() {
		// Setting 4358 holds the cash balance that SalesPosting.insertEntry rewrites after each
		// cash entry. Reading it again therefore shows the latest total.
		cashInHandView.setText("Cash In Hand "
				+ ReceiptPrinter.getInstance().formatCurrencyFromString(this, ReceiptPrinter.getInstance().getSetting(this, 4358)));
	}

	@Override
	protected void onRestart() {
		// Sales, receipts, expenses and withdrawals made in the screens above change cash in hand.
		super.onRestart();
		// onRestart runs only when returning from a stopped state, so the first display comes from
		// the call in onCreate.
		showCashInHand();
	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other request code is left to the superclass alone.
		if (requestCode != 99) {
			return;
		}
		if (resultCode == RESULT_OK) {
			// The same dialog is handed to PrinterConnectHandler2 along with this screen.
			final ProgressDialog dialog = ProgressDialog.show(this, "", "Connecting Please wait...", true);
			// Waits off the UI thread until Bluetooth is on, then connects on the UI thread.
			new Thread(() -> {
				try {
					// The adapter is polled every 500 ms with no time limit. If the thread is
					// interrupted it stops waiting and still tries to connect.
					while (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
						Thread.sleep(500);
					}
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				// runOnUiThread moves the connect call onto the UI thread, while the polling stays
				// on the background thread.
				runOnUiThread(() -> PrinterRouter.connect(this, new PrinterConnectHandler2(this, dialog)));
			}).start();
		} else {
			// For any non-OK result this is the onCreate prompt with a retry message. Yes goes
			// back to BluetoothEnableListener.
			final AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("Printer Connect Fail,Want to retry ?");
			builder.setCancelable(false)
					.setPositiveButton("Yes", new BluetoothEnableListener(this))
					.setNegativeButton("No", new ListeningOffDialogListener(this));
			builder.show();
		}
	}

	@Override
	public void onBackPressed() {
		// The listener is called with a null view, so whichever listener onCreate installed must
		// not depend on its argument.
		closeListener.onClick(null);
	}

	@Override
	protected void onDestroy() {
		// This is null when the licence check was not enabled.
		if (licenseChecker != null) {
			licenseChecker.onDestroy();
		}
		if (smsReceiver != null) {
			// The receiver is unregistered only if onCreate registered it. Unregistering a
			// receiver that was never registered throws IllegalArgumentException.
			unregisterReceiver(smsReceiver);
		}
		super.onDestroy();
	}

	/** 0: quit the app (printer off, Bluetooth off); 1: the licence was refused. */
	@Override
	protected Dialog onCreateDialog(final int id) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(this);
		// Only ids 0 and 1 build a dialog. Any other id returns null, so no dialog is created for
		// it.
		switch (id) {
		case 0:
			// The quit confirmation cannot be cancelled: Yes runs BluetoothDisableExitListener and
			// No runs DismissOnlyCancelListener.
			builder.setMessage(getString(R.string.alert_quit)).setCancelable(false)
					.setPositiveButton("Yes", new BluetoothDisableExitListener(this))
					.setNegativeButton("No", new DismissOnlyCancelListener(this));
			return builder.create();
		case 1:
			// Shown when the licence is refused. It cannot be cancelled, so the user must pick Buy
			// App or Exit.
			builder.setTitle("Application Not Licensed")
					.setMessage("This application is not licensed. Please purchase it from Google Play Store.")
					.setCancelable(false)
					.setPositiveButton("Buy App", new ExitAfterHelpLinkListener(this))
					.setNegativeButton("Exit", new FinishScreenClickListener(this));
			return builder.create();
		default:
			return null;
		}
	}
}
