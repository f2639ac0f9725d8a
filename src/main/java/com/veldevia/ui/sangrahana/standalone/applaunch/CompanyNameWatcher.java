/*
 * Copies each edit of the watched text field into the screen's displayNameInput, so the display
 * name follows the company name as it is typed.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.text.Editable;
import android.text.TextWatcher;

final class CompanyNameWatcher implements TextWatcher {
	final CompanyInfoScreen screen;

	CompanyNameWatcher(final CompanyInfoScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void afterTextChanged(final Editable s) {
		// Runs after every change and replaces the whole display name text, so anything typed
		// directly into that field is overwritten by the next keystroke in the watched field.
		screen.displayNameInput.setText(s.toString());
	}

	@Override
	public final void beforeTextChanged(final CharSequence s, final int start, final int count, final int after) {
		//not to do anything here
	}

	@Override
	public final void onTextChanged(final CharSequence s, final int start, final int before, final int count) {
		//not to do anything here
	}
}
