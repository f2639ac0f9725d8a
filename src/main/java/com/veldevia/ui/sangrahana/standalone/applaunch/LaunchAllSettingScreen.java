/*
 * Shows setup guidance after activation: an explanatory text, a More/Skip bar and six labelled
 * buttons, each given its own listener built with this activity. A string resource decides the
 * header. When it parses to 1, the window title is removed and an icon banner is added to the
 * banner container. Otherwise the banner container is hidden and a normal title is set. The text
 * includes the sample-imports path from ReceiptPrinter, and back asks for exit confirmation.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.ActivityFinishListener2;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

public class LaunchAllSettingScreen extends TycoonActivity {

	private Button settingsButton;

	private Button taxesButton;

	private Button clientsButton;

	private Button commoditiesButton;

	private Button promotionsButton;

	private Button helpButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// requestWindowFeature must run before setContentView, so this check comes first; parseInt
		// throws NumberFormatException if the resource is not numeric.
		if (Integer.parseInt(getResources().getString(
				R.string.compile_time_window_title_bar_appearance)) == 1) {
			requestWindowFeature(Window.FEATURE_NO_TITLE);
		}

		setContentView(R.layout.post_registration_all_setup);

		LinearLayout topLayout = (LinearLayout) findViewById(R.id.banner);
		// The same resource is read again, so the banner appears exactly when the title bar was
		// removed above.
		if (Integer
				.parseInt(getResources().getString(
						R.string.compile_time_window_title_bar_appearance)) == 1) {
			ReceiptPrinter rp = ReceiptPrinter.getInstance();
			View bannerview = rp.createIconMessageView(this,
					R.drawable.cpy_logo, "Setup",
					new ActivityFinishListener2(this));
			topLayout.addView(bannerview, new LinearLayout.LayoutParams(
					android.widget.LinearLayout.LayoutParams.MATCH_PARENT,
					android.widget.LinearLayout.LayoutParams.MATCH_PARENT));
		} else {
			topLayout.setVisibility(View.GONE);
			setTitle("Setup");
		}

		// This shows 2 buttons (More & SKip)
		ReceiptPrinter rp = ReceiptPrinter.getInstance();
		// The third slot gets a null label and listener; Skip is handled by ConfirmLaunchListener.
		View bbar = rp.createThreeButtonBar(this, 1, 1, -1, "More", "Skip",
				null, new ShowHelpOptionsListener(this),
				new ConfirmLaunchListener(this), null);
		LinearLayout layout = (LinearLayout) findViewById(R.id.bbuttons);
		layout.addView(bbar, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));

		TextView tv = (TextView) findViewById(R.id.further_setups);
		tv.setVisibility(View.VISIBLE);

		StringBuffer buffer = new StringBuffer();
		buffer.append(
				"Congratulations! You are activated successfully. "
						+ "Now find below setup options to set it up for operations.")
				.append("\n").append("\n")
				.append("You have to use Settings options such as General, Vouchers and PDF "
						+ "to set up yourself with your business requirements.")
				.append("\n").append("\n");
		ReceiptPrinter.getInstance();
		buffer.append("You also need to set up your clients, taxes, sales promotions "
				+ "& commodities to start billing. You can import all at one go "
				+ "using XLS import options.The format of XLS with sample data "
				+ "are found at your external memory folder: ."
				+ ReceiptPrinter.getSampleImportsPath(this))
				.append("\n").append("\n")
				.append("You can SKIP now and can set everything LATER using \"SetUp\" option at app home.");
		tv.setText(buffer.toString());

		// Each label is set in code, replacing any text given in the layout.
		settingsButton = (Button) findViewById(R.id.settings);
		settingsButton.setText("Settings");
		settingsButton.setOnClickListener(new OpenSettingsListener(this));

		taxesButton = (Button) findViewById(R.id.taxes);
		taxesButton.setText("Taxes");
		taxesButton.setOnClickListener(new OpenTaxRegistrationsListener(this));

		promotionsButton = (Button) findViewById(R.id.promotions);
		promotionsButton.setText("Promotions");
		promotionsButton.setOnClickListener(new OpenPromotionsListener(this));

		// The commodities button is bound to the categories view id, and its listener is
		// OpenCategoriesListener.
		commoditiesButton = (Button) findViewById(R.id.categories);
		commoditiesButton.setText("Commodities");
		commoditiesButton.setOnClickListener(new OpenCategoriesListener(this));

		clientsButton = (Button) findViewById(R.id.clients);
		clientsButton.setText("Clients");
		clientsButton.setOnClickListener(new OpenClientsListener(this));

		helpButton = (Button) findViewById(R.id.help);
		helpButton.setText("Help");
		// Help gets NoOpLaunchListener rather than a screen-opening listener.
		helpButton.setOnClickListener(new NoOpLaunchListener(this));
	}

	@Override
	public void onBackPressed() {
		// Back only shows the confirmation; the Yes and No listeners decide whether to leave.
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setTitle(getString(R.string.system_name));
		adb.setMessage("Do you want to exit ?");
		adb.setPositiveButton("Yes",
				new CancelAndRetryListener(this)).setNegativeButton(
				"No", new DismissOnlyListener(this));
		adb.show();
	}
}
