package com.veldevia.ui.sangrahana.standalone.settings;

import android.app.AlertDialog;
import android.view.View;

/**
 * Settings "More" button: a menu to reach support by call, SMS or mail.
 */
final class HelpMenuClickListener implements View.OnClickListener {

	final SettingsOptionScreen screen;

	HelpMenuClickListener(SettingsOptionScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(screen);
		builder.setTitle(screen.getTitle().toString());
		// HelpMenuItemListener switches on these positions.
		builder.setItems(new String[] { "Call Us", "SMS Us", "Mail Us" }, new HelpMenuItemListener(this));
		builder.setNegativeButton("Cancel", null);
		builder.show();
	}
}
