/*
 * Shows the activation step that follows registration: a More/Activate button bar, an entry field
 * for the code, and instructions built from the registered email and the stored activation code.
 * The code is read from a stored setting, and only its length appears on screen, as the number of
 * digits to enter. The registered record comes from a database query filtered by ROLE = 6. If that
 * query throws, an error dialog is shown and the rest of the setup in onCreate is skipped. Both
 * going back and registering again go through Yes/No dialogs whose listeners each receive this
 * activity.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

public class ActivationCodeValidateScreen extends TycoonActivity {

	EditText codeInput;

	/**
	 * Filled from a stored setting in onCreate; this class uses only its length, to tell the user
	 * how many digits to enter.
	 */
	String activationCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activation_code_verfn);
		setTitle("Activation");

		// This shows 2 buttons "More" & "Activate"
		View barview = (ReceiptPrinter.getInstance()).createThreeButtonBar(
				this, 1, 1, -1, "More", "Activate", null,
				new ActivationOptionsClickListener(this), new ActivateClickListener(this), null);
		// The bar is added to the bbuttons container and fills it in both directions.
		LinearLayout layout = (LinearLayout) findViewById(R.id.bbuttons);
		layout.addView(barview, new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT));

		TextView activationMsgLabel = (TextView) findViewById(R.id.activate_msg_label);
		TextView activationTipLabel = (TextView) findViewById(R.id.activate_tip_label);

		codeInput = (EditText) findViewById(R.id.activation_code_input);

		ReceiptPrinter.getInstance();
		// Must be non-null, because length() is called on it unguarded when the tips are built
		// below.
		activationCode = ReceiptPrinter.getSetting(this, 4367);
		String fields[] = { "EMAIL" };

		ArrayList<Tycoon> listTycoon = new ArrayList<Tycoon>();
		// Only the EMAIL field is requested, for records matching this where clause.
		String whereClause = "ROLE = 6";
		try {
			listTycoon = (ArrayList<Tycoon>) DataManager.getInstance()
					.getDatabase().queryRecords(
							this, 6, fields, whereClause, null,
							null);
		} catch (Exception e) {
			// Any failure of the query ends onCreate here, after the dialog is shown, so every
			// label keeps its layout text.
			AlertDialog.Builder adb = new AlertDialog.Builder(this);
			adb.setTitle(getString(R.string.system_name));
			adb.setMessage("Sorry.There seems to be temporary problems in the application. "
					+ "Relaunch the app to resolve. If problem persistes kindly remove "
					+ "the existing app and do a fresh DOWNLOAD & INSTALL.");
			adb.setNeutralButton("Ok", new ActivationErrorOkListener(this));
			adb.show();
			return;
		}

		// The first matching record is taken as the registered one; an empty result makes get(0)
		// throw IndexOutOfBoundsException.
		Tycoon registeredTycoon = listTycoon.get(0);

		activationMsgLabel.setText("You are one step away from completing the registration.");

		StringBuffer tips = new StringBuffer();
		// getZone() supplies the address shown here and in the email label below; e.g. a stored
		// code of 6 characters yields "Enter the 6 digit code mailed to you".
		tips.append("Rush to your mail \"" + registeredTycoon.getZone() + "\" INBOX.")
				.append("Enter the " + activationCode.length()
						+ " digit code mailed to you for activation.\n");
		// devices with telephony can also receive the code by SMS
		ReceiptPrinter.getInstance();
		if (ReceiptPrinter.hasTelephony(this)) {
			tips.append("\nYou can also receive code in SMS to your Phone. "
					+ "Please use \"SMS Activation Code\" option at \"More\" below.\n");
		}
		activationTipLabel.setText(tips.toString());

		TextView noteLabel = (TextView) findViewById(R.id.activate_note_label);
		// The note is split across two labels with the email label between them, so the sentence
		// "is your given email address: <email> correct?" reads across three views.
		StringBuffer noteMsg = new StringBuffer();
		noteMsg.append("\n");
		noteMsg.append("\n");
		noteMsg.append("Note:");
		noteMsg.append("\n");
		noteMsg.append("\n");
		noteMsg.append("You must have received activation code at your email address by now. "
						+ "If not received, then is your given email address:");
		noteMsg.append("\n");
		noteLabel.setText(noteMsg.toString());

		TextView emailLabel = (TextView) findViewById(R.id.registered_email_label);
		emailLabel.setText(registeredTycoon.getZone());

		// setLength(0) empties the buffer so it can be reused for the second note label.
		noteMsg.setLength(0);
		noteMsg.append("\n").append("correct? Please verify.")
			.append("\n")
			.append("\n")
			.append("If wrong then \"More > Register Again\" with "
					+ "correct email address.")
			.append("\n")
			.append("\n")
			.append("If you had given correct email address but not received the activation code "
					+ "then we can resend to you. Kindly ask us for resend at \"More > Mail Activation Code\".")
			.append("\n")
			.append("\n")
			.append("Kindly contact us for assistance. "
					+ "You can reach us by any means of \"More\" options below.")
			.append("\n")
			.append("\n");

		noteLabel = (TextView) findViewById(R.id.activate_note_label_2);
		noteLabel.setText(noteMsg.toString());
	}

	/**
	 * Only asks for confirmation; whatever happens on Yes or No is left to the two listeners, each
	 * of which receives this activity.
	 */
	public final void confirmRegisterAgain() {
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setTitle(getString(R.string.system_name));
		adb.setMessage("Are you sure you want to register again ? ");
		adb.setPositiveButton("Yes", new ActivationCancelListener(this))
				.setNegativeButton("No", new ActivationCancelListener2(this));
		adb.show();
	}

	@Override
	public void onBackPressed() {
		// Replaces the default back action: the activity is not finished here, and only a
		// confirmation dialog is shown.
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setTitle(getString(R.string.system_name));
		adb.setMessage("Are you sure you want to exit ?");
		adb.setPositiveButton("Yes", new ActivationExitListener(this))
				.setNegativeButton("No", new ActivationCloseListener(this));
		adb.show();
	}

}
