package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Click handler that opens the code prompt only when every checked access option already has a
 * stored code.
 */
final class AccessCodeClickListener implements View.OnClickListener {

	/**
	 * the screen instance
	 */
	private final GeneralSettingsScreen settingsScreen;

	AccessCodeClickListener(final GeneralSettingsScreen screen) {
		this.settingsScreen = screen;
	}

	/**
	 * checks that enabled access codes are set, then asks for the code
	 */
	@Override
	public final void onClick(final View view) {
		//pass instance of the button to the screen
		this.settingsScreen.resultView = view;
		// Stays null when neither option is checked, and then the prompt opens with no check at
		// all.
		String code = null;
		
		//check type of access and check access code set for it..
		if ((this.settingsScreen.optionOneCheck).isChecked()) {
			// 4355 is the key SaveSettingsTask clears when option one is saved unchecked; an empty
			// value counts as not set.
			code = ReceiptPrinter.getInstance().getSetting(this.settingsScreen, 4355);
			//if access code not set..
			if(code == null || code.length() <= 0){
				//show toast..
				ReceiptPrinter.getInstance().showLongToast(this.settingsScreen, "You Enabled Agent Access code, please use Set/Reset button to set access code.");
				return;
			}
		}
		// Each checked option needs its own code, and the first missing one stops the click with a
		// toast.
		if ((this.settingsScreen.optionTwoCheck).isChecked()) {
			code = ReceiptPrinter.getInstance().getSetting(this.settingsScreen, 4375);
			//if access code not set..
			if(code == null || code.length() <= 0){
				//show toast..
				ReceiptPrinter.getInstance().showLongToast(this.settingsScreen, "You Enabled Organization Access code, please use Set/Reset button to set access code.");
				return;
			}
		}
		
		//disable button, to avoid multiple click... ahh
		this.settingsScreen.resultView.setClickable(false);
		//open ask for code screen..
		this.settingsScreen.startActivityForResult(new Intent(this.settingsScreen, OrgCodeAskScreen.class), 1);
	}
}
