/*
 * Mirror of AlternateVisibilityListener with the two boxes swapped: a ticked summary box shows the
 * email options panel, and the panel is hidden only when full is also unticked.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.view.View;

final class EnableVisibilityListener implements View.OnClickListener {
	
	final SMSEmailSettingScreen screen;
	
	EnableVisibilityListener(final SMSEmailSettingScreen screen) {
		
		this.screen = screen;
	}
	
	@Override
	public final void onClick(final View view) {
		
		if (screen.summaryCheck.isChecked()) {
			screen.emailOptionsLayout.setVisibility(View.VISIBLE);
		} else if (!screen.fullCheck.isChecked()) {
			screen.emailOptionsLayout.setVisibility(View.GONE);
		}
	}
}
