/*
 * Launcher activity that runs a one-time setup wizard, showing child screens in a fixed order and
 * resuming at the last completed one. ReceiptPrinter setting 4366 holds that step.
 * advanceSetupStep writes it and calls launchSetupStep, which reads it back and starts the next
 * screen for a result, and onActivityResult feeds each result into advanceSetupStep again. The
 * splash result first passes through DataManager.exportAll with a SangrahanaInitHandler, whose
 * message 2 calls advanceSetupStep(1, data).
 */
package com.veldevia.ui.sangrahana.standalone;

import android.content.Intent;
import android.os.Bundle;

import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.applaunch.ActivationCodeValidateScreen;
import com.veldevia.ui.sangrahana.standalone.applaunch.CompanyInfoScreen;
import com.veldevia.ui.sangrahana.standalone.applaunch.EulaScreen;
import com.veldevia.ui.sangrahana.standalone.applaunch.LaunchAllSettingScreen;
import com.veldevia.ui.sangrahana.standalone.applaunch.SplashScreen;
import com.veldevia.ui.sangrahana.standalone.applaunch.UserInfoScreen;
import com.veldevia.ui.sangrahana.standalone.applaunch.VitarahanaRetailScreen;
import com.veldevia.ui.sangrahana.standalone.applaunch.WelcomeScreen;
import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;

public class Sangrahana extends TycoonActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Must run before DataManager.getInstance() is used for the splash result in
		// onActivityResult.
		DataManager.init(this);

		ReceiptPrinter.getInstance();
		ReceiptPrinter.getInstance();
		ReceiptPrinter.createExternalDirectory(ReceiptPrinter.getSampleImportsPath(this));

		// The default handler applies to every thread without its own handler, so any crash in the
		// process reaches SangrahanaCrashHandler, which keeps this activity for the printer
		// disconnect.
		Thread.setDefaultUncaughtExceptionHandler(new SangrahanaCrashHandler(this));
		// When the activity is restored from saved state, the splash is not started again, and the
		// wizard continues from the next result that arrives.
		if (savedInstanceState == null) {
			startActivityForResult(new Intent(this, SplashScreen.class), 1);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request codes match the screens started in launchSetupStep. RESULT_OK (-1) moves forward
		// and RESULT_CANCELED (0) generally closes the activity. An unknown request code, such as
		// 4, is ignored.
		switch (requestCode) {
			case 1: // SplashScreen
				// The splash result Intent is kept in the handler and passed to
				// advanceSetupStep(1, data) only when message 2 arrives.
				DataManager.getInstance().exportAll(this, new SangrahanaInitHandler(this, requestCode, data));
				break;

			case 2: // EulaScreen
				if (resultCode == RESULT_OK) advanceSetupStep(requestCode, null);
				if (resultCode == RESULT_CANCELED) finish();
				break;

			case 3: // WelcomeScreen
				if (resultCode == RESULT_OK) advanceSetupStep(requestCode, null);
				if (resultCode == RESULT_CANCELED) finish();
				break;

			case 5: // CompanyInfoScreen
				// Only this step passes data on, because launchSetupStep's case 5 takes the
				// ORG_TYCOON parcelable from it for UserInfoScreen.
				if (resultCode == RESULT_OK) advanceSetupStep(requestCode, data);
				if (resultCode == RESULT_CANCELED) finish();
				break;
			case 6: // UserInfoScreen
				if (resultCode == RESULT_OK) advanceSetupStep(requestCode, null);
				if (resultCode == RESULT_CANCELED) finish();
				break;
			case 7: // ActivationCodeValidateScreen
				if (resultCode == RESULT_OK) advanceSetupStep(requestCode, null);
				// Cancelling activation stores step 3 and reopens CompanyInfoScreen so company
				// details are entered again. A result of 1 (RESULT_FIRST_USER) closes the
				// activity.
				if (resultCode == RESULT_CANCELED) advanceSetupStep(3, null);
				if (resultCode == 1) finish();
				break;
			case 8: // LaunchAllSettingScreen
				if (resultCode == RESULT_OK) advanceSetupStep(requestCode, null);
				if (resultCode == RESULT_CANCELED) finish();
				break;
			case 9: // VitarahanaRetailScreen
				if (resultCode == RESULT_OK) advanceSetupStep(requestCode, null);
				if (resultCode == RESULT_CANCELED) finish();
				break;
			case 10: // AgentOrOrgCodeAskScreen
				if (resultCode == RESULT_OK) advanceSetupStep(requestCode, null);
				if (resultCode == RESULT_CANCELED) finish();
				break;
			// Any result for request 11 closes the activity regardless of its result code.
			case 11:
				finish();
				break;
		}
	}

	// Setting 4366 holds the last completed setup step; starts the screen that follows it.
	private void launchSetupStep(Intent data) {
		ReceiptPrinter.getInstance();
		// Each request code is the step stored when that screen returns OK. For example, stored 2
		// starts WelcomeScreen with code 3, and OK there stores 3. A non-numeric value throws
		// NumberFormatException, and a value with no case, such as 1 or 4, starts nothing.
		switch (Integer.parseInt(ReceiptPrinter.getSetting(this, 4366))) {
			case 0:
				startActivityForResult(new Intent(this, EulaScreen.class),
						2);
				break;
			case 2:
				startActivityForResult(new Intent(this, WelcomeScreen.class),
						3);
				break;
			case 3:
				startActivityForResult(new Intent(this, CompanyInfoScreen.class),
						5);
				break;
			case 5:
				Intent i = new Intent(this, UserInfoScreen.class);
				// data must be the CompanyInfoScreen result. Stored 5 is seen here only right
				// after that screen returns OK, since advanceSetupStep(1, ...) turns a stored 5
				// into 2.
				i.putExtra("ORG_TYCOON", (Tycoon) data.getParcelableExtra("ORG_TYCOON"));
				startActivityForResult(i, 6);
				break;
			case 6:
				// Make sure this is True to validate codes when here.
				if (!Boolean.parseBoolean(getString(2131099657))) {
					// Unless the resource string is "true" (case-insensitive), activation is
					// skipped by storing 7, which calls back into this method with 7 stored.
					advanceSetupStep(7, null);
					break;
				}
				startActivityForResult(new Intent(this, ActivationCodeValidateScreen.class),
						7);
				break;
			case 7:
				ReceiptPrinter.getInstance();
				// When option one is enabled, LaunchAllSettingScreen is skipped: 8 is stored and
				// VitarahanaRetailScreen starts immediately.
				if (ReceiptPrinter.isOptionOneEnabled(this))
					advanceSetupStep(8, null);
				else {
					startActivityForResult(new Intent(this, LaunchAllSettingScreen.class),
							8);
				}
				break;
			case 8:
				startActivityForResult(new Intent(this, VitarahanaRetailScreen.class),
						9);
				break;
			case 9:
				startActivityForResult(new Intent(this, AgentOrOrgCodeAskScreen.class),
						10);
				break;
			case 10:
				ReceiptPrinter.getInstance();
				// Stored 10 means every wizard screen returned OK, so control moves to
				// ReceiptPrinter.openOptionsScreen rather than to another request code here.
				ReceiptPrinter.openOptionsScreen(this);
				break;
		}
	}

	/**
	 * Writes requestCode as the completed step, then calls launchSetupStep to start the following
	 * screen. Case 1 runs once after startup: it seeds a missing value and rewinds resume points
	 * instead of writing a step. It is called from onActivityResult, from SangrahanaInitHandler
	 * and from launchSetupStep when a step is skipped. Codes with no case, such as 4 or 11, do
	 * nothing.
	 */
	final void advanceSetupStep(int requestCode, Intent data) {
		switch (requestCode) {
			case 1:
				ReceiptPrinter.getInstance();
				// With nothing stored, as on first run, the wizard starts at 0, which opens
				// EulaScreen.
				if (ReceiptPrinter.getSetting(this, 4366) == null) {
					ReceiptPrinter.getInstance();
					ReceiptPrinter.updateItemName(4366, "0");
				}

				// Company and user info restart from the welcome screen;
				// a finished setup goes back to the agent or organisation code screen.
				ReceiptPrinter.getInstance();
				if (Integer.parseInt(ReceiptPrinter.getSetting(this, 4366)) == 3) {
					ReceiptPrinter.getInstance();
					ReceiptPrinter.updateItemName(4366, "2");
				} else {
					ReceiptPrinter.getInstance();
					if (Integer.parseInt(ReceiptPrinter.getSetting(this, 4366)) == 5) {
						ReceiptPrinter.getInstance();
						ReceiptPrinter.updateItemName(4366, "2");
					}
				}
				ReceiptPrinter.getInstance();
				// Example: after a finished setup 10 is stored, which becomes 9. launchSetupStep
				// then reopens AgentOrOrgCodeAskScreen, and OK there writes 10 and reaches
				// openOptionsScreen.
				if (Integer.parseInt(ReceiptPrinter.getSetting(this, 4366)) == 10) {
					ReceiptPrinter.getInstance();
					ReceiptPrinter.updateItemName(4366, "9");
				}
				// The rewind above leaves no stored 5, so the splash Intent passed here is never
				// read by launchSetupStep.
				launchSetupStep(data);
				break;
			case 2:
				ReceiptPrinter.getInstance();
				// Every case from here on overwrites the stored step with its own number as a
				// string before the next screen is chosen.
				ReceiptPrinter.updateItemName(4366, "2");
				launchSetupStep(data);
				break;
			case 3:
				ReceiptPrinter.getInstance();
				ReceiptPrinter.updateItemName(4366, "3");
				launchSetupStep(data);
				break;
			case 5:
				ReceiptPrinter.getInstance();
				ReceiptPrinter.updateItemName(4366, "5");
				launchSetupStep(data);
				break;
			case 6:
				ReceiptPrinter.getInstance();
				ReceiptPrinter.updateItemName(4366, "6");
				launchSetupStep(data);
				break;
			case 7:
				ReceiptPrinter.getInstance();
				ReceiptPrinter.updateItemName(4366, "7");
				launchSetupStep(data);
				break;
			case 8:
				ReceiptPrinter.getInstance();
				ReceiptPrinter.updateItemName(4366, "8");
				launchSetupStep(data);
				break;
			case 9:
				ReceiptPrinter.getInstance();
				ReceiptPrinter.updateItemName(4366, "9");
				launchSetupStep(data);
				break;
			case 10:
				ReceiptPrinter.getInstance();
				ReceiptPrinter.updateItemName(4366, "10");
				launchSetupStep(data);
				break;
		}
	}

}
