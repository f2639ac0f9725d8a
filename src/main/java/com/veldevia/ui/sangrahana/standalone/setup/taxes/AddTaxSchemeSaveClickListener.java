/*
 * Validates the AddTaxScheme form on save in a fixed order: name filled, rate filled, parsed rate
 * above zero. The first failing field gets an error icon and focus, and later checks are skipped.
 * When all pass, the clicked view is disabled so further taps do nothing, and OrgCodeAskScreen is
 * started for a result with request code 1.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.content.Intent;
import android.view.View;

final class AddTaxSchemeSaveClickListener implements
		android.view.View.OnClickListener {

	AddTaxSchemeSaveClickListener(AddTaxScheme addtaxscheme) {
		super();
		owner = addtaxscheme;
	}

	AddTaxSchemeSaveClickListener(AddTaxScheme addtaxscheme, byte unused) {
		this(addtaxscheme);
	}

	@Override
	public final void onClick(View view) {
		// Stored on the screen so AddTaxSchemeTask can make this view clickable again if saving
		// fails.
		owner.pendingView = view;
		if (owner.nameInput.length() == 0) {
			owner.nameInput.setError("Please enter Tax Name.", owner
					.getResources().getDrawable(
							android.R.drawable.alert_light_frame));
			owner.nameInput.requestFocus();
		} else if (owner.rateInput.length() == 0) {
			owner.rateInput.setError("Please enter Tax Percentage.", owner
					.getResources().getDrawable(
							android.R.drawable.alert_light_frame));
			owner.rateInput.requestFocus();
		} else if ((float) parseRate(owner.rateInput.getText()
				.toString()) <= 0F) {
			// Example: "-5" or "0" parse to at most 0 and land here, as does text that is not a
			// number.
			owner.rateInput.setError(
					"Please enter Tax Percentage greater then 0.", owner
							.getResources().getDrawable(
									android.R.drawable.alert_light_frame));
			owner.rateInput.requestFocus();
		} else {
			owner.pendingView.setClickable(false);
			owner.startActivityForResult(new Intent(owner,
					com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen.class),
					1);
		}
	}

	// Text that is not a number counts as 0, so it gets the same field error (also on the edit
	// screen).
	static float parseRate(String text) {
		try {
			return Float.parseFloat(text);
		} catch (NumberFormatException e) {
			return 0F;
		}
	}

	final AddTaxScheme owner;
}
