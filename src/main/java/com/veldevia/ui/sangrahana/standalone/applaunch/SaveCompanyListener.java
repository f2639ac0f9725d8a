/*
 * Validates the company form on CompanyInfoScreen and returns it as a Tycoon. onClick checks the
 * fields one at a time in a fixed order; at the first empty or invalid one it sets an error icon
 * and message on that field, focuses it and returns with the screen still open. Only when every
 * check passes does it copy the field text into the Tycoon, attach it to a result Intent and
 * finish with RESULT_OK.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class SaveCompanyListener implements View.OnClickListener {
	final CompanyInfoScreen owner;
	
	SaveCompanyListener(CompanyInfoScreen owner) {
		this.owner = owner;
	}

	/**
	 * The byte argument is ignored; this only delegates to the one-argument constructor.
	 */
	SaveCompanyListener(CompanyInfoScreen owner, byte b) {
		this(owner);
	}

	@Override
	public final void onClick(View v) {
		// The Tycoon is built before validation but leaves this method only on the success path;
		// any early return discards it.
		Tycoon company = new Tycoon();
		// With the ReceiptPrinter option on, the user must type the ID; otherwise it is taken from
		// the current time in milliseconds, so a clock reading of 1700000000000 gives the ID
		// "1700000000000".
		if (ReceiptPrinter.getInstance().isOptionOneEnabled(owner)) {
			if (owner.orgIdInput.getText().length() > 0) {
				company.setTycoonId(owner.orgIdInput.getText().toString());
			} else {
				owner.orgIdInput.setError("Please enter Company ID.",
		       			owner.getResources().getDrawable(android.R.drawable.alert_light_frame));
				owner.orgIdInput.requestFocus();
				
				return;
			}
		} else {
			company.setTycoonId(new StringBuilder(String.valueOf(System.currentTimeMillis())).toString());
		}
		
		// Each check below stops at the first failure, so only one error shows at a time, and the
		// order of these blocks decides which field gets focus.
		if (owner.companyNameInput.getText().length() > 0) {
		} else {
			owner.companyNameInput.setError("Please enter Company Name.",
					owner.getResources().getDrawable(android.R.drawable.alert_light_frame));
			owner.companyNameInput.requestFocus();
			
			return;
		}
		
		if (owner.displayNameInput.getText().length() > 0) {
		} else {
			owner.displayNameInput.setError("Please enter Company Display Name.",
					owner.getResources().getDrawable(android.R.drawable.alert_light_frame));
			owner.displayNameInput.requestFocus();
			
			return;
		}
		
		if (owner.addressInput.getText().length() > 0) {
		} else {
			owner.addressInput.setError("Please enter Company Phone Number.", 
					owner.getResources().getDrawable(android.R.drawable.alert_light_frame));
			owner.addressInput.requestFocus();
			
			return;
		}
		
		if (owner.cityInput.getText().length() > 0) {
		} else {
			owner.cityInput.setError("Please enter Email ID.",
					owner.getResources().getDrawable(android.R.drawable.alert_light_frame));
			owner.cityInput.requestFocus();
			
			return;
		}
		
		// cityInput must be non-empty and also pass ReceiptPrinter.isValidEmail; both failures
		// show the same message on that field.
		if (ReceiptPrinter.getInstance().isValidEmail(owner.cityInput.getText().toString())) {
		} else {
			owner.cityInput.setError("Please enter Email ID.",
					owner.getResources().getDrawable(android.R.drawable.alert_light_frame));
			owner.cityInput.requestFocus();
			
			return;
		}
		
		if (owner.stateInput.getText().length() > 0) {
		} else {
			owner.stateInput.setError("Please enter Address Line1.",
					owner.getResources().getDrawable(android.R.drawable.alert_light_frame));
			owner.stateInput.requestFocus();
			
			return;
		}
		
		if (owner.phoneInput.getText().length() > 0) {
		} else {
			owner.phoneInput.setError("Please enter City.", owner.getResources().getDrawable(android.R.drawable.alert_light_frame));
			owner.phoneInput.requestFocus();
			
			return;
		}

		if (owner.mailInput.getText().length() > 0) {
		} else {
			owner.mailInput.setError("Please enter State.", owner.getResources().getDrawable(android.R.drawable.alert_light_frame));
			owner.mailInput.requestFocus();
			
			return;
		}

		if (owner.websiteInput.getText().length() > 0) {
		} else {
			owner.websiteInput.setError("Please enter Country.",
					owner.getResources().getDrawable(android.R.drawable.alert_light_frame));
			owner.websiteInput.requestFocus();
			
			return;
		}		
		
		if (owner.bankInput.getText().length() > 0) {
		} else {
			owner.bankInput.setError("Please enter Zip Code.", owner.getResources().getDrawable(android.R.drawable.alert_light_frame));
			owner.bankInput.requestFocus();
			
			return;
		}		
		
		// taxIdInput and pinCodeInput are copied without any check, so they may be empty strings.
		company.setDisplayName(owner.companyNameInput.getText().toString());
		company.setNickname(owner.displayNameInput.getText().toString());
		company.setAlias(owner.taxIdInput.getText().toString());
		company.setRegion(owner.addressInput.getText().toString());
		company.setZone(owner.cityInput.getText().toString());
		company.setPhone(owner.stateInput.getText().toString());
		company.setEmail(owner.pinCodeInput.getText().toString());
		company.setWebsite(owner.phoneInput.getText().toString());
		company.setContactPerson(owner.mailInput.getText().toString());
		company.setAddress(owner.websiteInput.getText().toString());
		company.setExtraInfo(owner.bankInput.getText().toString());
		// Every company saved here gets the fixed type code 6.
		company.setTypeCode(6);
		
		Intent intent = new Intent();	
		// The receiving activity must read the Tycoon back under the same "ORG_TYCOON" key;
		// putExtra accepts it only as a Serializable or Parcelable value.
		intent.putExtra("ORG_TYCOON", company);
        owner.setResult(Activity.RESULT_OK, intent);		
		owner.finish();
	}
}
