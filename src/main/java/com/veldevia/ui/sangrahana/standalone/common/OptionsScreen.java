/*
 * Builds the "More" menu: a header view or a plain title depending on the noTitle resource, the
 * owner's display name, the cash-in-hand amount from setting 4358, and click listeners for the
 * option buttons. When setting 8452 is "1" and PrinterRouter reports no connection, it asks
 * whether to connect. The result for request code 99 then either waits for Bluetooth and connects,
 * or offers a retry. Back opens the quit confirmation built as dialog 0. onRestart re-reads the
 * cash figure each time the activity restarts.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.util.printer.PrinterRouter;

public class OptionsScreen extends TycoonActivity {
	private TextView cashInHandView;
	private Button button1, button2, button3, button5, button6, button7;
	Button button4;
	/**
	 * Matches case 99 in onActivityResult.
	 */
	private final int requestCode = 99;

	/** Called when the activity is first created. */
	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The noTitle string must hold integer text, or parseInt throws. A value of 1 hides the
		// window title and shows the menu header view instead.
		final int no_title = Integer
				.parseInt((getResources().getString(R.string.noTitle)));
		// requestWindowFeature has to run before setContentView, which is why this check comes
		// first.
		if (no_title == 1) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		setContentView(R.layout.main);
		final LinearLayout menuContainer = (LinearLayout) findViewById(R.id.id_mainMenu);
		if (no_title == 1) {
			menuContainer.addView(ReceiptPrinter.getInstance()
					.createIconMessageView(this, -1, "More", null),
					new LinearLayout.LayoutParams(
							android.view.ViewGroup.LayoutParams.FILL_PARENT,
							android.view.ViewGroup.LayoutParams.FILL_PARENT));
		} else {
			menuContainer.setVisibility(View.GONE);
			setTitle("More");
		}
		((LinearLayout) findViewById(R.id.id3ButtonBarContainer))
				.setVisibility(View.GONE);
		final TextView userName_view = (TextView) findViewById(R.id.options_username);
		Tycoon userTycoon = ReceiptPrinter.getInstance().getOwnerTycoon(
				OptionsScreen.this);
		// With no owner, the name view is set to an empty string.
		if (userTycoon != null) {
			userName_view.setText(userTycoon.getDisplayName());
		} else {
			userName_view.setText("");
		}
		this.cashInHandView = (TextView) findViewById(R.id.options_view_cash_in_hand);

		this.cashInHandView.setText("Cash In Hand "
				+ ReceiptPrinter.getInstance().formatCurrencyFromString(this,
						ReceiptPrinter.getInstance().getSetting(this,
								4358)));
		this.cashInHandView.postInvalidate();
		this.button1 = (Button) findViewById(R.id.options_button1);
		this.button1.setOnClickListener(new OpenSalesOptionsListener(
				OptionsScreen.this));
		this.button2 = (Button) findViewById(R.id.options_button2);
		this.button2.setOnClickListener(new ComingSoonListener(
				OptionsScreen.this));
		this.button3 = (Button) findViewById(R.id.options_button3);
		this.button3.setOnClickListener(new NoOpClickListener(
				OptionsScreen.this));
		this.button5 = (Button) findViewById(R.id.options_button5);
		this.button5.setOnClickListener(new LicenceCheckClickListener(
				OptionsScreen.this));
		this.button6 = (Button) findViewById(R.id.options_button6);
		this.button6.setOnClickListener(new NoOpViewClickListener(
				OptionsScreen.this));
		this.button7 = (Button) findViewById(R.id.options_button7);
		this.button7.setOnClickListener(new OpenSettingsListener(
				OptionsScreen.this));
		this.button4 = (Button) findViewById(R.id.options_button4);
		this.button4.setOnClickListener(new AboutDialogClickListener(
				OptionsScreen.this));

		this.button4 = (Button) findViewById(R.id.options_button4);
		this.button4
				.setOnClickListener(new OptionsAboutClickListener(this));
		if (ReceiptPrinter.getInstance().getLabelText(this).equals("Closed")) {
			ReceiptPrinter.getInstance().updateItemName(
					4359, "Launched");
		}
		// The setting must equal exactly "1"; any other value, such as "true", skips the printer
		// check.
		if (ReceiptPrinter.getInstance()
				.getSetting(this, 8452)
				.equals("1")) {
			if (!PrinterRouter.isConnected(this)) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Printer Disconnected,Want to Connect ?");
                builder.setCancelable(false)
                        .setPositiveButton("Yes", new BluetoothDisableListener(
                                OptionsScreen.this))
                        .setNegativeButton("No",
                                new PrinterDisableCancelListener(
                                        OptionsScreen.this)
                        );
                builder.show();
            }
		}
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// Uses the same text as onCreate, read again so the figure matches the stored setting each
		// time the activity restarts.
		this.cashInHandView.setText("Cash In Hand "
				+ ReceiptPrinter.getInstance().formatCurrencyFromString(this,
						ReceiptPrinter.getInstance().getSetting(this,
								4358)));
	}

	@Override
	protected void onActivityResult(final int requestCode,
									final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		case 99:
			// RESULT_OK starts the wait-and-connect path. Any other result, including a cancel,
			// offers a retry through BluetoothEnableListener.
			if (resultCode == RESULT_OK) {
				// Shows progress, then checks every 500 ms, off the UI thread, until the default
				// Bluetooth adapter reports enabled, and connects on the UI thread. If the wait is
				// interrupted, it still goes on to connect.
				final ProgressDialog dialog = ProgressDialog.show(
						OptionsScreen.this, "",
						"Connecting Please wait...", true);
				// Sleeping on the UI thread would freeze the screen, so the polling runs on its
				// own thread. The progress dialog is handed to PrinterConnectHandler rather than
				// dismissed here.
				new Thread(() -> {
					try {
						while (true) {
							if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
								break;
							} else {
								Thread.sleep(500);
							}
						}
					} catch (InterruptedException e) {
						e.printStackTrace();
					}
					runOnUiThread(() -> PrinterRouter.connect(this, new PrinterConnectHandler(
							OptionsScreen.this, dialog)));
				}).start();
			} else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Printer Connect Fail,Want to retry ?");
                builder.setCancelable(false)
                        .setPositiveButton("Yes",
                                new BluetoothEnableListener(OptionsScreen.this))
                        .setNegativeButton("No",
                                new PrinterCancelListener(OptionsScreen.this)
                        );
                builder.show();
            }
		// Also reached by fall-through from case 99; it does nothing.
		default:
		}
	}

	@Override
	public void onBackPressed() {
		// Back never finishes directly. It shows the quit confirmation from onCreateDialog, whose
		// Yes goes to PrinterCloseListener.
		showDialog(0);
	}

	@Override
	protected Dialog onCreateDialog(final int id) {
		// Any id other than 0 returns null.
		Dialog dialog = null;
		AlertDialog.Builder builder;
		AlertDialog alert;
		switch (id) {
		case 0:
			builder = new AlertDialog.Builder(this);
			builder.setMessage(getString(R.string.alert_quit))
					.setCancelable(false)
					.setPositiveButton("Yes",
							new PrinterCloseListener(OptionsScreen.this))
					.setNegativeButton("No", new CancelDialogListener(OptionsScreen.this));
			alert = builder.create();
			dialog = alert;
			break;
		}
		return dialog;
	}
}
