/*
 * Collects user details for registration on the same company_user_info layout used for the
 * company, with a More/Register/Exit bar. The organization record arrives in the intent extra
 * ORG_TYCOON and pre-fills the form. Afterwards the first loadable user record replaces most of
 * those values. sendRegistration chooses how to send the registration from two boolean string
 * resources and reports its result through a Handler. Back asks for exit confirmation.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

/**
  Collects the user's information for registration.
 */
public class UserInfoScreen extends TycoonActivity {

	EditText orgIdInput;

	EditText userNameInput;

	EditText displayNameInput;

	EditText userIdInput;

	EditText emailInput;

	EditText stateInput;

	EditText pinCodeInput;

	EditText phoneInput;

	EditText mailInput;

	EditText websiteInput;

	EditText bankInput;

	/**
	 * Read from the intent in onCreate; it must be present, since its getters are called there
	 * without a null check.
	 */
	Tycoon orgTycoon;

	Tycoon userTycoon;

	ProgressDialog progressDialog;

	String pendingValue = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.company_user_info);
		setTitle("User Information");

		// Get data from Intent
		orgTycoon = (Tycoon) getIntent().getParcelableExtra("ORG_TYCOON");

		// Register is handled by RegisterClickListener, and Exit by BackClickListener rather than
		// by finishing directly.
		View barview = (ReceiptPrinter.getInstance()).createThreeButtonBar(
				this, 1, 1, 1, "More", "Register", "Exit",
				new ProfileOptionsClickListener(this), new RegisterClickListener(this),
				new BackClickListener(this));

		LinearLayout layout = (LinearLayout) findViewById(R.id.bbuttons);
		layout.addView(barview, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));

		// controlling UI_1 visibility
		ReceiptPrinter.getInstance();
		// The toast giving the ID rule appears only when this section is shown and the recognition
		// feedback flag is also "1".
		if (ReceiptPrinter.isOptionOneEnabled(this)) {
			LinearLayout ui_1 = (LinearLayout) findViewById(R.id.stndln_com_usr_ui_1);
			ui_1.setVisibility(View.VISIBLE);
			if (getString(R.string.compile_time_generate_recognition_feedback_app).equals("1")) {
				ReceiptPrinter.getInstance();
				ReceiptPrinter.showLongToast(this,
								"ID has to be 10 digit Mobile(Telco) Number of FSE.");
			}
		}

		TextView userIdText = (TextView) findViewById(R.id.tv_02);
		userIdText.setText("Id of the user.");
		
		TextView myNameText = (TextView) findViewById(R.id.tv_0);
		myNameText.setText("Your(User/Biller)name as required in bills and receipts.");
		
		TextView myMailText = (TextView) findViewById(R.id.tv_04);
		myMailText.setText("Please enter the valid mail ID.");

		orgIdInput = (EditText) findViewById(R.id.et_01);
		userNameInput = (EditText) findViewById(R.id.et_0);
		userNameInput.setHint("Your Name");
		displayNameInput = (EditText) findViewById(R.id.et_03);
		displayNameInput.setHint("Your Display Name");
		// The et_1 view holds the user id here and is pre-filled from getRegion(); emailInput
		// below is filled from getZone().
		userIdInput = (EditText) findViewById(R.id.et_1);
		userIdInput.setText(orgTycoon.getRegion());

		emailInput = (EditText) findViewById(R.id.et_2);
		emailInput.setText(orgTycoon.getZone());
		stateInput = (EditText) findViewById(R.id.et_3);
		stateInput.setText(orgTycoon.getPhone());
		pinCodeInput = (EditText) findViewById(R.id.et_4);
		pinCodeInput.setText(orgTycoon.getEmail());
		phoneInput = (EditText) findViewById(R.id.et_5);
		phoneInput.setText(orgTycoon.getWebsite());
		mailInput = (EditText) findViewById(R.id.et_6);
		mailInput.setText(orgTycoon.getContactPerson());
		websiteInput = (EditText) findViewById(R.id.et_7);
		websiteInput.setText(orgTycoon.getAddress());
		bankInput = (EditText) findViewById(R.id.et_8);
		bankInput.setText(orgTycoon.getExtraInfo());

		// The watcher is added after the intent values are set, so it sees only later changes,
		// including the setText calls from the database pre-fill below.
		userNameInput.addTextChangedListener(new UserNameWatcher(this));

		// Stays null if the query throws, and then the form keeps the intent values.
		ArrayList<Tycoon> listUserTycoon = null;
		try {
			listUserTycoon = (ArrayList<Tycoon>) DataManager
					.getInstance().getDatabase().queryRecords(this, 5, null, null,
							null, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (listUserTycoon != null) {
			// Fields not set here, such as the user id and email, keep their intent values; e.g.
			// stateInput first holds orgTycoon.getPhone() and is then replaced by the user
			// record's getPhone().
			Tycoon userTycoon = listUserTycoon.get(0);
			userNameInput.setText(userTycoon.getDisplayName());
			displayNameInput.setText(userTycoon.getNickname());
			stateInput.setText(userTycoon.getPhone());
			pinCodeInput.setText(userTycoon.getEmail());
			phoneInput.setText(userTycoon.getWebsite());
			mailInput.setText(userTycoon.getContactPerson());
			websiteInput.setText(userTycoon.getAddress());
			bankInput.setText(userTycoon.getExtraInfo());
		}
	}

	@Override
	public void onBackPressed() {
		// Back only shows the confirmation; the listeners decide whether to leave.
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setTitle(getString(R.string.system_name));
		adb.setMessage("Are you sure you want to exit ?");
		adb.setPositiveButton("Yes",
				new UserInfoRetryListener(this)).setNegativeButton(
				"No", new UserInfoDismissListener(this));
		adb.show();
	}

	// picks the registration request from the build flags; reports message 2 when neither is enabled
	void sendRegistration(Activity activity, String firstValue, String secondValue,
			String thirdValue, Handler handler) {
		// The first resource is checked first, so if both are true only sendRegistrationMail runs;
		// Boolean.parseBoolean treats any text other than "true" (in any case) as false.
		if (Boolean.parseBoolean(getString(2131099657))) {
			// The registration mail gets all three values, while the activation mail below uses
			// only the second and third.
			ActivationMailer.sendRegistrationMail(activity, firstValue, secondValue, thirdValue, handler);
		} else if (Boolean.parseBoolean(getString(2131099659))) {
			ActivationMailer.sendActivationMail(activity, secondValue, thirdValue, handler);
		} else {
			// sendMessage queues the message on the handler's looper, so the report arrives later
			// and not during this call.
			handler.sendMessage(Message.obtain(handler, 2));
		}
	}

}
