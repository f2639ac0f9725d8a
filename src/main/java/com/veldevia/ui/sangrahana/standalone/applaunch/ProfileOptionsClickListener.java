/*
 * Opens an options dialog for the user info screen whose items come from a string array resource
 * and go to ProfileOptionSelectListener by index.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.app.AlertDialog;
import android.view.View;

final class ProfileOptionsClickListener implements View.OnClickListener {
    final UserInfoScreen screen;
    
	ProfileOptionsClickListener (UserInfoScreen screen) {
		this.screen = screen;
	}

	/**
	 * Extra byte parameter is unused and the call just forwards to the single-argument form.
	 */
	ProfileOptionsClickListener (UserInfoScreen screen, byte ignored) {
		this(screen);
	}
	
	@Override
	public final void onClick(final View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(screen);
		String[] actions = screen.getResources().getStringArray(2131230756);
        
        builder.setTitle(screen.getString(2131099649));
		builder.setItems(actions, new ProfileOptionSelectListener(this));
		builder.setNegativeButton("Cancel", new ProfileOptionDismissListener(this));
		builder.show();			
	}
}
