/*
 * Mirrors typed text into the display name field of UserInfoScreen; only afterTextChanged acts,
 * the other two callbacks are empty.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.text.Editable;
import android.text.TextWatcher;

final class UserNameWatcher implements TextWatcher {
	final UserInfoScreen owner;
	
	UserNameWatcher(UserInfoScreen owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public final void afterTextChanged(Editable s) {
		// The whole current text replaces the field, not just the changed range, so after typing
		// "Ann" displayNameInput shows "Ann".
		owner.displayNameInput.setText(s.toString());
	}

	@Override
	public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}
}
