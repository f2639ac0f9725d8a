/*
 * Click handler that shows or hides the details layout and the SMS details layout together,
 * following the details check box.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.view.View;

final class DualVisibilityListener implements View.OnClickListener {
	
	final SMSEmailSettingScreen screen;
	
	DualVisibilityListener(final SMSEmailSettingScreen screen) {
		
		this.screen = screen;
	}
	
	@Override
	public final void onClick(final View view) {
		
		if (screen.detailsCheck.isChecked()) {
			screen.detailsLayout.setVisibility(View.VISIBLE);
			screen.smsDetailsLayout.setVisibility(View.VISIBLE);
		} else if (!screen.detailsCheck.isChecked()) {
			screen.detailsLayout.setVisibility(View.GONE);
			screen.smsDetailsLayout.setVisibility(View.GONE);
		}
	}
}
