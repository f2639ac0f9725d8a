/*
 * Runs a first-launch wizard as screens started for result, opening with the splash at request 1.
 * onActivityResult maps each returned request code to goToStep or finish. goToStep stores that
 * code as the current step and calls launchCurrentStep, which starts the next screen. After the
 * welcome step a housekeeping screen runs, and its OK stores 11 and opens the options screen. Once
 * 11 is stored, request 1 goes straight to the options screen.
 */
package com.veldevia.ui.lastmile;

import android.content.Intent;
import android.os.Bundle;

import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.activity.TycoonActivity;
import com.veldevia.ui.sangrahana.standalone.applaunch.ActivationCodeValidateScreen;
import com.veldevia.ui.sangrahana.standalone.applaunch.EulaScreen;
import com.veldevia.ui.sangrahana.standalone.applaunch.LaunchAllSettingScreen;
import com.veldevia.ui.sangrahana.standalone.applaunch.SplashScreen;
import com.veldevia.ui.sangrahana.standalone.applaunch.UserInfoScreen;
import com.veldevia.ui.sangrahana.standalone.applaunch.VitarahanaRetailScreen;
import com.veldevia.ui.sangrahana.standalone.applaunch.WelcomeScreen;
import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.settings.housekeeping.HouseKeeper;

public class TycoonLastMile extends TycoonActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// DataManager is prepared here because onActivityResult later calls
		// DataManager.getInstance().exportAll.
		DataManager.init(this);
		// make sure the singleton exists
		ReceiptPrinter.getInstance();
		ReceiptPrinter.getInstance().createExternalDirectory(
				ReceiptPrinter.getSampleImportsPath(this));
		// Every thread lacking its own handler now crashes through LastMileCrashHandler, which
		// exits the process.
		Thread.setDefaultUncaughtExceptionHandler(new LastMileCrashHandler(this));
		if (savedInstanceState == null) {
			startActivityForResult(new Intent(this, SplashScreen.class), 1);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode) {
		// Whatever the splash returns, exportAll gets a handler that later either shows the
		// failure dialog or calls goToStep(1, data).
		case 1: {
			DataManager.getInstance().exportAll(this,
					new LastMileInitResultHandler(this, requestCode, data));
			break;
		}
		// Cases 2 to 10, except 7, share one rule: OK stores the request code as the finished step
		// and continues, while cancel finishes. For example, WelcomeScreen returns with 3,
		// goToStep(3) stores 3, and HouseKeeper starts with request 4.
		case 2: {
			if (resultCode == RESULT_OK) {
				goToStep(requestCode, null);
			}
			if (resultCode == RESULT_CANCELED) {
				finish();
			}
			break;
		}
		case 3: {
			if (resultCode == RESULT_OK) {
				goToStep(requestCode, null);
			}
			if (resultCode == RESULT_CANCELED) {
				finish();
			}
			break;
		}
		case 4: {
			if (resultCode == RESULT_OK) {
				goToStep(requestCode, null);
			}
			if (resultCode == RESULT_CANCELED) {
				finish();
			}
			break;
		}
		// Of cases 2 to 10, only this one forwards data, as step 5 copies the ORG_TYCOON extra out
		// of this result.
		case 5: {
			if (resultCode == RESULT_OK) {
				goToStep(requestCode, data);
			}
			if (resultCode == RESULT_CANCELED) {
				finish();
			}
			break;
		}
		case 6: {
			if (resultCode == RESULT_OK) {
				goToStep(requestCode, null);
			}
			if (resultCode == RESULT_CANCELED) {
				finish();
			}
			break;
		}
		// Cancel re-enters step 3, which reruns HouseKeeper with request 4; result code 1
		// (Activity.RESULT_FIRST_USER) finishes.
		case 7: {
			if (resultCode == RESULT_OK) {
				goToStep(requestCode, null);
			}
			if (resultCode == RESULT_CANCELED) {
				goToStep(3, null);
			}
			if (resultCode == 1) {
				finish();
			}
			break;
		}
		case 8: {
			if (resultCode == RESULT_OK) {
				goToStep(requestCode, null);
			}
			if (resultCode == RESULT_CANCELED) {
				finish();
			}
			break;
		}
		case 9: {
			if (resultCode == RESULT_OK) {
				goToStep(requestCode, null);
			}
			if (resultCode == RESULT_CANCELED) {
				finish();
			}
			break;
		}
		case 10: {
			if (resultCode == RESULT_OK) {
				goToStep(requestCode, null);
			}
			if (resultCode == RESULT_CANCELED) {
				finish();
			}
			break;
		}
		case 11: {
			finish();
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Reads the stored step and starts its screen; a value with no case, such as 1 or 11, starts
	 * nothing.
	 */
	private void launchCurrentStep(Intent data) {
		// setting 4366 holds the current launch step
		switch (Integer.parseInt(ReceiptPrinter.getInstance().getSetting(this,
				4366))) {
		case 0: {
			startActivityForResult(new Intent(this, EulaScreen.class), 2);
			break;
		}
		case 2: {
			startActivityForResult(new Intent(this, WelcomeScreen.class), 3);
			break;
		}
		case 3: {
			ReceiptPrinter.getInstance().updateItemName(16667, "-1");
			startActivityForResult(new Intent(this, HouseKeeper.class), 4);
			break;
		}
		// With housekeeping done, 11 is stored as the completed mark before the options screen
		// opens, so a later goToStep(1) goes straight there.
		case 4: {
			ReceiptPrinter.getInstance().updateItemName(4366, "11");
			ReceiptPrinter.getInstance().openOptionsScreen(this);
			break;
		}
		case 5: {
			Intent userInfo = new Intent(this, UserInfoScreen.class);
			userInfo.putExtra("ORG_TYCOON",
					(Tycoon) data.getParcelableExtra("ORG_TYCOON"));
			startActivityForResult(userInfo, 6);
			break;
		}
		case 6: {
			// A false value in this string resource skips activation by storing step 7 at once.
			if (Boolean.parseBoolean(getString(2131099657))) {
				startActivityForResult(new Intent(this,
						ActivationCodeValidateScreen.class), 7);
			} else {
				goToStep(7, null);
			}
			break;
		}
		case 7: {
			// If isOptionOneEnabled is true, LaunchAllSettingScreen is skipped and step 8 is
			// stored.
			if (ReceiptPrinter.getInstance().isOptionOneEnabled(this)) {
				goToStep(8, null);
			} else {
				startActivityForResult(new Intent(this,
						LaunchAllSettingScreen.class), 8);
			}
			break;
		}
		case 8: {
			startActivityForResult(new Intent(this,
					VitarahanaRetailScreen.class), 9);
			break;
		}
		case 9: {
			startActivityForResult(new Intent(this,
					AgentOrOrgCodeAskScreen.class), 10);
			break;
		}
		case 10: {
			ReceiptPrinter.getInstance().openOptionsScreen(this);
			break;
		}
		default:
			break;
		}
	}

	/**
	 * Stores requestCode as the current step and calls launchCurrentStep; request 1 keeps the
	 * stored step instead, adjusting it first.
	 */
	final void goToStep(int requestCode, Intent data) {
		switch (requestCode) {
		case 1: {
			// There is no stored step yet, so it is seeded with 0 and EulaScreen opens.
			if (ReceiptPrinter.getInstance().getSetting(this, 4366) == null) {
				ReceiptPrinter.getInstance().updateItemName(4366, "0");
			}
			// A stored 11 opens the options screen and leaves, bypassing the adjustments below and
			// launchCurrentStep.
			if (Integer.parseInt(ReceiptPrinter.getInstance().getSetting(this,
					4366)) == 11) {
				ReceiptPrinter.getInstance().openOptionsScreen(this);
				break;
			} else if (Integer.parseInt(ReceiptPrinter.getInstance().getSetting(this,
					4366)) == 3) {
				ReceiptPrinter.getInstance().updateItemName(4366, "2");
			} else if (Integer.parseInt(ReceiptPrinter.getInstance().getSetting(
					this, 4366)) == 5) {
				ReceiptPrinter.getInstance().updateItemName(4366, "2");
			}
			// A stored 10 becomes 9, so AgentOrOrgCodeAskScreen appears again rather than the
			// options screen.
			if (Integer.parseInt(ReceiptPrinter.getInstance().getSetting(this,
					4366)) == 10) {
				ReceiptPrinter.getInstance().updateItemName(4366, "9");
			}
			launchCurrentStep(data);
			break;
		}
		case 2: {
			ReceiptPrinter.getInstance().updateItemName(4366, "2");
			launchCurrentStep(data);
			break;
		}
		case 3: {
			ReceiptPrinter.getInstance().updateItemName(4366, "3");
			launchCurrentStep(data);
			break;
		}
		case 4: {
			ReceiptPrinter.getInstance().updateItemName(4366, "4");
			launchCurrentStep(data);
			break;
		}
		case 5: {
			ReceiptPrinter.getInstance().updateItemName(4366, "5");
			launchCurrentStep(data);
			break;
		}
		case 6: {
			ReceiptPrinter.getInstance().updateItemName(4366, "6");
			launchCurrentStep(data);
			break;
		}
		case 7: {
			ReceiptPrinter.getInstance().updateItemName(4366, "7");
			launchCurrentStep(data);
			break;
		}
		case 8: {
			ReceiptPrinter.getInstance().updateItemName(4366, "8");
			launchCurrentStep(data);
			break;
		}
		case 9: {
			ReceiptPrinter.getInstance().updateItemName(4366, "9");
			launchCurrentStep(data);
			break;
		}
		case 10: {
			ReceiptPrinter.getInstance().updateItemName(4366, "10");
			launchCurrentStep(data);
			break;
		}
		// Any other code stores nothing and starts nothing.
		default:
			break;
		}
	}
}
