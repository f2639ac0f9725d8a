/*
 * Click handler that shows the full-send layout while the full-send box is ticked and hides it
 * otherwise; the else-if re-checks the same box, so it acts as a plain else.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.view.View;

final class FieldVisibilityListener implements View.OnClickListener {
	
	final SMSEmailSettingScreen screen;
	
	FieldVisibilityListener(final SMSEmailSettingScreen screen) {
		
		this.screen = screen;
	}
	
	@Override
	public final void onClick(final View view) {
		
		if (screen.fullSendCheck.isChecked()) {
			screen.fullSendLayout.setVisibility(View.VISIBLE);
		} else if (!screen.fullSendCheck.isChecked()) {
			screen.fullSendLayout.setVisibility(View.GONE);
		}
	}
}
