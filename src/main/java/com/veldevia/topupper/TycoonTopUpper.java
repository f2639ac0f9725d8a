/*
 * Drives first-run setup as a chain of child screens. The splash result starts a data export,
 * whose handler calls onStepCompleted. Each later OK result calls onStepCompleted again.
 * onStepCompleted writes the finished step's request code as the stage under setting 4366, then
 * calls showNextScreen. showNextScreen reads that stage back and starts the screen that follows
 * it, so each stored stage names the last step done. Cancelling most screens closes the activity.
 */
package com.veldevia.topupper;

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

/**
 * Launcher activity that walks the agent through the first-run screens
 * (EULA, welcome, company info, user info, activation, settings) and resumes
 * at the launch stage stored under setting 4366.
 */
public class TycoonTopUpper extends TycoonActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// DataManager is initialized before onActivityResult calls DataManager.getInstance() for
		// request 1.
		DataManager.init(this);

		ReceiptPrinter.getInstance();
		
		ReceiptPrinter.getInstance();
		ReceiptPrinter.createExternalDirectory(ReceiptPrinter.getSampleImportsPath(this));

		// UncaughtExceptionHandler
		Thread.setDefaultUncaughtExceptionHandler(new ExitHandler(this));
		// A non-null bundle means the activity is being recreated, for example after a rotation,
		// so the splash screen is started only on a fresh create.
		if (savedInstanceState == null) {
			startActivityForResult(new Intent(this, SplashScreen.class), 1);
		}
		
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		
		// Request codes here are the step numbers used by onStepCompleted. In these cases OK
		// advances and cancel finishes; any other result code does nothing.
		switch (requestCode) {
		case 1:
			// The splash result is not handled directly: the export reports back through
			// InitHandler, whose message 2 calls onStepCompleted(1, data) with this same data.
			DataManager.getInstance().exportAll(this, new InitHandler(this, requestCode, data));
			return;
		case 2:
		case 3:
		case 6:
		case 8:
		case 9:
		case 10:
			if (resultCode == RESULT_OK)
				onStepCompleted(requestCode, null);
			
			if (resultCode == RESULT_CANCELED)
				finish();
			break;
		// Only the company info screen passes its result on, because the user info step reads
		// ORG_TYCOON from it.
		case 5:
			if (resultCode == RESULT_OK)
				onStepCompleted(requestCode, data);
			
			if (resultCode == RESULT_CANCELED)
				finish();
			break;
		// Activation has three outcomes. OK stores stage 7. Cancel replays step 3, which stores
		// stage 3 and reopens the company info screen. RESULT_FIRST_USER closes the activity.
		case 7:
			if (resultCode == RESULT_OK)
				onStepCompleted(requestCode, null);
			if (resultCode == RESULT_CANCELED)
				onStepCompleted(3, null);
			if (resultCode == RESULT_FIRST_USER)
				finish();
			break;
		case 11:
			finish();
			break;
		}
	}
	
	// Setting 4366 holds the launch stage reached so far
	private void showNextScreen(Intent data) {
		// parseInt throws NumberFormatException for a non-numeric value, and stages without a case
		// here, such as 1 or 4, start nothing. Example: the EULA returns OK, stage 2 is stored,
		// and WelcomeScreen opens with request code 3.
		switch (Integer.parseInt(ReceiptPrinter.getInstance().getSetting(this, 4366))) {
		case 0:
			startActivityForResult(new Intent(this, EulaScreen.class), 2);
			break;
		case 2:
			startActivityForResult(new Intent(this, WelcomeScreen.class), 3);
			break;
		case 3:
			startActivityForResult(new Intent(this, CompanyInfoScreen.class), 5);
			break;
		case 5:
			Intent i = new Intent(this, UserInfoScreen.class);
			// data must be the company info screen's result. This case is reached only through
			// onStepCompleted(5, data), because the splash path rewrites a stored 5 to 2 before
			// calling showNextScreen.
			i.putExtra("ORG_TYCOON", (Tycoon) data.getParcelableExtra("ORG_TYCOON"));
			startActivityForResult(i, 6);
			break;
		case 6:
			// apk_full is a string resource parsed as a boolean. When it is false, the activation
			// screen is skipped: stage 7 is stored directly, which re-enters this method and opens
			// the next step.
			if (Boolean.parseBoolean(getString(R.string.apk_full))) {
				startActivityForResult(new Intent(this, ActivationCodeValidateScreen.class), 7);
			} else {
				onStepCompleted(7, null);
			}
			
			break;
		case 7:
			// When this option is enabled, the settings screen is skipped the same way, by storing
			// stage 8 directly.
			if (ReceiptPrinter.getInstance().isOptionOneEnabled(this)) {
				onStepCompleted(8, null);
			} else {
				startActivityForResult(new Intent(this, LaunchAllSettingScreen.class), 8);
			}
			break;
		case 8:
			startActivityForResult(new Intent(this, VitarahanaRetailScreen.class), 9);
			break;
		case 9:
			startActivityForResult(new Intent(this, AgentOrOrgCodeAskScreen.class), 10);
			break;
		case 10:
			// After the agent code step, this chain ends and control goes to
			// ReceiptPrinter.openOptionsScreen.
			ReceiptPrinter.getInstance().openOptionsScreen(this);
			break;
		}
	}
	
	final void onStepCompleted(int requestCode, Intent data) {
		switch (requestCode) {
		case 1:
			// A missing setting starts at stage 0, the EULA. Stages 3 and 5 are rewritten to 2, so
			// the flow restarts at the welcome screen. Stage 10 is rewritten to 9, so the agent
			// code screen opens again instead of the options screen.
			if (ReceiptPrinter.getInstance().getSetting(this, 4366) == null) ReceiptPrinter.getInstance().updateItemName(4366, "0");
			if (Integer.parseInt(ReceiptPrinter.getInstance().getSetting(this, 4366)) == 3) ReceiptPrinter.getInstance().updateItemName(4366, "2"); else 
			if (Integer.parseInt(ReceiptPrinter.getInstance().getSetting(this, 4366)) == 5) ReceiptPrinter.getInstance().updateItemName(4366, "2");
			
			if (Integer.parseInt(ReceiptPrinter.getInstance().getSetting(this, 4366)) == 10) ReceiptPrinter.getInstance().updateItemName(4366, "9");
			
			showNextScreen(data);
			break;
		case 2:
			// Each remaining case stores its own request code as the stage, so showNextScreen
			// starts the screen after that step.
			ReceiptPrinter.getInstance().updateItemName(4366, "2");
			showNextScreen(data);
			break;
		case 3:
			ReceiptPrinter.getInstance().updateItemName(4366, "3");
			showNextScreen(data);
			break;
		case 5:
			ReceiptPrinter.getInstance().updateItemName(4366, "5");
			showNextScreen(data);
			break;
		case 6:
			ReceiptPrinter.getInstance().updateItemName(4366, "6");
			showNextScreen(data);
			break;
		case 7:
			ReceiptPrinter.getInstance().updateItemName(4366, "7");
			showNextScreen(data);
			break;
		case 8:
			ReceiptPrinter.getInstance().updateItemName(4366, "8");
			showNextScreen(data);
			break;
		case 9:
			ReceiptPrinter.getInstance().updateItemName(4366, "9");
			showNextScreen(data);
			break;
		case 10:
			ReceiptPrinter.getInstance().updateItemName(4366, "10");
			showNextScreen(data);
			break;
		}
	}
	
}
