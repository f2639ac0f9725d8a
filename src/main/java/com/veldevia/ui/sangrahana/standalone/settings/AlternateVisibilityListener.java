/*
 * Click handler that shows the email options panel when the full check box is ticked, and hides it
 * only when neither full nor summary is ticked.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.view.View;

final class AlternateVisibilityListener implements View.OnClickListener {
	
	final SMSEmailSettingScreen screen;
	
	AlternateVisibilityListener(final SMSEmailSettingScreen screen) {
		
		this.screen = screen;
	}
	
	@Override
	public final void onClick(final View view) {
		
		if (screen.fullCheck.isChecked()) {
			screen.emailOptionsLayout.setVisibility(View.VISIBLE);
		} else if (!screen.summaryCheck.isChecked()) {
			screen.emailOptionsLayout.setVisibility(View.GONE);
		}
	}
}
