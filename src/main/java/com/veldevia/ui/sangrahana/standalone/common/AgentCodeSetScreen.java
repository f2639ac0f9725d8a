/*
 * Collects a lock code. It is labelled as a user code when the IS_AGENT_PIN_SET extra is true and
 * as an organisation code otherwise. Save goes to PinSubmitListener and Back to
 * CloseScreenListener. Dialogs 0 and 1 both ask the user to confirm the typed code and differ only
 * in their Yes and No listeners. pinState is 0 while the screen is open or being left by back, and
 * markPinSaved sets it to -1.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.ViewGroup.LayoutParams;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldevia.ui.activity.TycoonActivity;

public class AgentCodeSetScreen extends TycoonActivity {

	/**
	 * Set to 0 by onCreate and onBackPressed and to -1 by markPinSaved; no other value is
	 * assigned.
	 */
	int pinState;
	EditText pinInput;
	TextView label;
	boolean isAgentPinSet;

	static void markPinSaved(AgentCodeSetScreen screen) {
		screen.pinState = -1;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.agent_code_set);
		this.label = (TextView) findViewById(R.id.txt_title);
		this.pinInput = (EditText) findViewById(R.id.edittext);

		final Bundle extras = getIntent().getExtras();
		// getExtras() returns null when the intent carries no extras, so the launcher must supply
		// a bundle. A missing key reads as false and picks the organisation wording.
		isAgentPinSet = extras.getBoolean("IS_AGENT_PIN_SET");

		if (isAgentPinSet) {
			this.label.setText("User Code");
			this.pinInput.setHint("User Lock Code");
		} else {
			this.label.setText("Organisation Code");
			this.pinInput.setHint("Org Lock Code");
		}
		setTitle("Set Access Pin");

		final LinearLayout infoContainer = (LinearLayout) findViewById(R.id.id3ButtonBarContainer);
		infoContainer.addView(ReceiptPrinter.getInstance()
				.createThreeButtonBar(this, 1, -1, 1,
						"Save", null, "Back",
						new PinSubmitListener(AgentCodeSetScreen.this), null,
						new CloseScreenListener(this)),
				new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT,
						LayoutParams.FILL_PARENT));

		this.pinState = 0;

	}

	@Override
	protected Dialog onCreateDialog(final int id) {
		Dialog dialog = null;
		AlertDialog.Builder builder;
		final AlertDialog alert;
		switch (id) {
		case 0:
			builder = new AlertDialog.Builder(this);
			builder.setMessage(
					getString(R.string.pin_save) + " : "
							+ pinInput.getText().toString() + "?")
					.setCancelable(false)
					.setPositiveButton("Yes", new AgentCodeSaveListener(this))
					.setNegativeButton("No", new AgentCodeCancelListener(this));
			alert = builder.create();
			dialog = alert;
			break;
		case 1:
			builder = new AlertDialog.Builder(this);
			builder.setMessage(
					getString(R.string.pin_save) + " : "
							+ pinInput.getText().toString() + "?")
					.setCancelable(false)
					.setPositiveButton("Yes",
							new AgentCodeConfirmListener(this))
					.setNegativeButton("No", new CancelDialogListener2(this));
			alert = builder.create();
			dialog = alert;
			break;

		}
		return dialog;
	}

	/**
	 * Android keeps a dialog built by onCreateDialog and reuses it for later showDialog calls with
	 * the same id. The message is rebuilt here so it shows the code typed now, not the code typed
	 * when the dialog was first built.
	 */
	@Override
	protected void onPrepareDialog(final int id, final Dialog dialog) {
		super.onPrepareDialog(id, dialog);
		if (id == 0 || id == 1) {
			((AlertDialog) dialog).setMessage(getString(R.string.pin_save)
					+ " : " + pinInput.getText().toString() + "?");
		}
	}

	@Override
	public void onBackPressed() {
		this.pinState = 0;
		finish();
	}

}
