/*
 * Shows or hides the notes field with markUpButton's +/- label. Focus moves to the field only when
 * it is shown, so typing can start at once.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.view.View;

final class ToggleVisibilityListener implements View.OnClickListener {
	final EditOrderItemScreen screen;
	
	ToggleVisibilityListener(EditOrderItemScreen screen) {
		this.screen = screen;
	}
	
	public final void onClick(View v) {
		if (screen.markUpButton.getText().equals("+")) {
			screen.notesField.setVisibility(View.VISIBLE);
			screen.notesField.requestFocus();
			screen.markUpButton.setText("-");
		} else {
			screen.notesField.setVisibility(View.GONE);
			screen.markUpButton.setText("+");
		}
	}
}
