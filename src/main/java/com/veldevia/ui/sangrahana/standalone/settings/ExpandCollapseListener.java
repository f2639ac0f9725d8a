/*
 * Click handler that toggles the SMS section, using the save button's label as its state: "+"
 * means collapsed and "-" means expanded.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.view.View;

final class ExpandCollapseListener implements View.OnClickListener {
	
	final SMSEmailSettingScreen screen;
	
	ExpandCollapseListener(final SMSEmailSettingScreen screen) {
		
		this.screen = screen;
	}
	
	@Override
	public final void onClick(final View view) {
		
		if (screen.saveButton.getText().equals("+")) {
			screen.smsSectionLayout.setVisibility(View.VISIBLE);
			screen.saveButton.setText("-");
		} else {
			screen.smsSectionLayout.setVisibility(View.GONE);
			screen.saveButton.setText("+");
		}
	}
}
