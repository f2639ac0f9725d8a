/*
 * Re-arms a text watcher on the secondary field whenever focus changes on the view this listener
 * is registered to, regardless of hasFocus. Each call removes the previous watcher first, so this
 * listener keeps at most one watcher attached.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.view.View;
import android.widget.EditText;

final class AddClientFocusListener implements View.OnFocusChangeListener {

	final AddClientScreen screen;
	private final EditText editText;
	private SecondaryFieldTextWatcher textWatcher;

	AddClientFocusListener(AddClientScreen screen2, EditText secondaryField) {

		screen = screen2;
		editText = secondaryField;

	}

	public final void onFocusChange(View view, boolean hasFocus) {

		if (textWatcher != null) {
			editText.removeTextChangedListener(textWatcher);
		}
		textWatcher = new SecondaryFieldTextWatcher(this, view);
		editText.addTextChangedListener(textWatcher);

	}

}
