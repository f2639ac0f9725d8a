/*
 * Checks the info edit form before saving. Required fields are tested in a fixed order, and the
 * first failure shows a short toast and stops. When every check passes, the clicked button is
 * stored as the screen's actionView and disabled. Then OrgCodeAskScreen is started for a result
 * with request code 2.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ValidateInfoClickListener implements View.OnClickListener {

	private final MyInfoEditScreen screen;

	ValidateInfoClickListener(final MyInfoEditScreen myInfoDetailScreen) {
		this.screen = myInfoDetailScreen;
	}

	/**
	 * checks the entered values, then asks for the code
	 */
	@Override
	public final void onClick(final View view) {
		//check values are entered...
		if(screen.nameField.length() == 0){
			// Checks stop at the first failure, so with both name and phone empty only the name
			// message appears.
			ReceiptPrinter.getInstance().showShortToast(this.screen, "Please enter name.");
		} else if(screen.displayNameField.length() == 0){
			ReceiptPrinter.getInstance().showShortToast(this.screen, "Please enter Display name.");
		} else if(screen.phoneField.length() == 0){
			ReceiptPrinter.getInstance().showShortToast(this.screen, "Please enter Phone.");
		} else if(screen.emailField.length() == 0){
			ReceiptPrinter.getInstance().showShortToast(this.screen, "Please enter Mail.");
		} else if(!ReceiptPrinter.getInstance().isValidEmail(screen.emailField.getText().toString())){
			// Email is first tested for emptiness and only then for form through
			// ReceiptPrinter.isValidEmail, so an empty email gets the enter message, not the
			// invalid one.
			ReceiptPrinter.getInstance().showShortToast(this.screen, "Please enter valid Mail ID.");
		} else if(screen.addressLine1Field.length() == 0){
			ReceiptPrinter.getInstance().showShortToast(this.screen, "Please enter Address Line 1.");
		} else if(screen.cityField.length() == 0){
			ReceiptPrinter.getInstance().showShortToast(this.screen, "Please enter City.");
		} else if(screen.stateField.length() == 0){
			ReceiptPrinter.getInstance().showShortToast(this.screen, "Please enter State.");
		} else if(screen.countryField.length() == 0){
			ReceiptPrinter.getInstance().showShortToast(this.screen, "Please enter Country.");
		} else if(screen.zipField.length() == 0){
			ReceiptPrinter.getInstance().showShortToast(this.screen, "Please enter Zip Code.");
		} else {
			//pass instance of the button to the screen
			screen.actionView = view;
			//disable button, to avoid multiple click... ahh
			screen.actionView.setClickable(false);
			//open ask code screen..
			this.screen.startActivityForResult(new Intent(this.screen, OrgCodeAskScreen.class), 2);
		}
	}
}
