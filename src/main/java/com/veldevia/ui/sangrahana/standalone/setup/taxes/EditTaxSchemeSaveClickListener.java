/*
 * Validates the EditTaxScheme form on save with the same three ordered checks and messages as the
 * add screen. It reuses AddTaxSchemeSaveClickListener.parseRate, so text that is not a number
 * fails the positive-rate check. When all checks pass, it calls promptAutoTimeSetting, disables
 * the clicked view and starts OrgCodeAskScreen for a result with request code 1.
 */
package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.content.Intent;
import android.view.View;

final class EditTaxSchemeSaveClickListener implements
		android.view.View.OnClickListener {

	EditTaxSchemeSaveClickListener(EditTaxScheme edittaxscheme) {
		super();
		owner = edittaxscheme;
	}

	EditTaxSchemeSaveClickListener(EditTaxScheme edittaxscheme, byte unused) {
		this(edittaxscheme);
	}

	@Override
	public final void onClick(View view) {
		// Kept on the screen so EditTaxSchemeTask can make this view clickable again if the update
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
		} else if ((float) AddTaxSchemeSaveClickListener.parseRate(owner.rateInput.getText()
				.toString()) <= 0F) {
			owner.rateInput.setError(
					"Please enter Tax Percentage greater then 0.", owner
							.getResources().getDrawable(
									android.R.drawable.alert_light_frame));
			owner.rateInput.requestFocus();
		} else {
			com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter
					.getInstance().promptAutoTimeSetting(owner);
			// Disabled here so that taps while it stays disabled do not start the flow a second
			// time.
			owner.pendingView.setClickable(false);
			owner.startActivityForResult(new Intent(owner,
					com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen.class),
					1);
		}
	}

	final EditTaxScheme owner;

}
