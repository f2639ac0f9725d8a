/*
 * Validates the TaxRegistrationAddScreen form on save. It checks authority ID, registration ID and
 * display name in that order, and only the first empty field gets an error icon and focus. Once
 * all are filled, it calls promptAutoTimeSetting and starts OrgCodeAskScreen for a result with
 * request code 1.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.content.Intent;
import android.view.View;

final class TaxRegistrationSaveClickListener implements
		android.view.View.OnClickListener {

	TaxRegistrationSaveClickListener(TaxRegistrationAddScreen taxregistrationaddscreen) {
		super();
		owner = taxregistrationaddscreen;
	}

	TaxRegistrationSaveClickListener(TaxRegistrationAddScreen taxregistrationaddscreen, byte unused) {
		this(taxregistrationaddscreen);
	}

	@Override
	public final void onClick(View view) {
		owner.pendingView = view;
		// A length can't be negative, so "<= 0" here means the field is empty.
		if (owner.nameInput.length() <= 0) {
			owner.nameInput.setError("Please Enter Authority ID.", owner
					.getResources().getDrawable(
							android.R.drawable.alert_light_frame));
			owner.nameInput.requestFocus();
		} else if (owner.taxIdInput.length() <= 0) {
			owner.taxIdInput.setError("Please Enter Registration ID.", owner
					.getResources().getDrawable(
							android.R.drawable.alert_light_frame));
			owner.taxIdInput.requestFocus();
		} else if (owner.displayNameInput.length() <= 0) {
			owner.displayNameInput.setError("Please Enter Display Name.", owner
					.getResources().getDrawable(
							android.R.drawable.alert_light_frame));
			owner.displayNameInput.requestFocus();
		} else {
			// The clicked view is disabled only when promptAutoTimeSetting returns false;
			// OrgCodeAskScreen is started in both cases.
			if (!com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter
					.getInstance().promptAutoTimeSetting(owner))
				owner.pendingView.setClickable(false);
			Intent intent = new Intent(owner,
					com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen.class);
			owner.startActivityForResult(intent, 1);
		}
	}

	final TaxRegistrationAddScreen owner;

}
