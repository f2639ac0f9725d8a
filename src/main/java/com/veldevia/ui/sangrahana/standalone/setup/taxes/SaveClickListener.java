package com.veldevia.ui.sangrahana.standalone.setup.taxes;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

/**
 * Listener class responsible for validating the data.
 * in case of success, asks for org code to save the data
 * in case of any failure, shows an error on the display name field
 * and doesn't proceed further until error is fixed.
 *
 */
final class SaveClickListener implements View.OnClickListener {

	/** holds reference to activity in which this listener class is used */
	final TaxRegistrationEdit edit;

	SaveClickListener(TaxRegistrationEdit taxRegistrationEdit) {
		this.edit = taxRegistrationEdit;
	}

	/**
	 * The byte argument is ignored; this only delegates to the private constructor.
	 */
	SaveClickListener(TaxRegistrationEdit taxRegistrationEdit, byte unused) {
		this(taxRegistrationEdit);
	}

	@Override
	public final void onClick(View v) {
		// first check whether display name is not empty
		// if it is then don't go further and show error
		// otherwise go ahead with asking organization code
		edit.pendingView = v;
		// Checks raw text length only, so a name made only of spaces passes.
		if (edit.displayNameInput.length() > 0) {
			// Blocks a second tap while the org code screen is open; the update task makes the
			// view clickable again only after a failed save.
			edit.pendingView.setClickable(false);
			// Request code 1 identifies this result when the org code screen returns.
			edit.startActivityForResult(new Intent(edit,
					OrgCodeAskScreen.class), 1);
		} else {
			Drawable errorDrawable = edit.getResources().getDrawable(
					android.R.drawable.alert_light_frame);
			edit.displayNameInput.setError("Please Enter Display Name.",
					errorDrawable);
			// Focus moves to the field holding the error so it is visible at once.
			edit.displayNameInput.requestFocus();
		}
	}
	
}
