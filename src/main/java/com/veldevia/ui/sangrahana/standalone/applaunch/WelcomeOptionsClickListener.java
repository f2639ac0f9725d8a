/*
 * Shows the welcome screen's options dialog. Its items come from a string array resource handled
 * by WelcomeOptionSelectListener, and its Cancel button by WelcomeOptionDismissListener.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.app.AlertDialog;
import android.view.View;

final class WelcomeOptionsClickListener implements View.OnClickListener {
    final WelcomeScreen screen;
    
	/**
	 * Private, so callers must use the byte overload below, which ignores its extra argument.
	 */
	private WelcomeOptionsClickListener (WelcomeScreen screen) {
		this.screen = screen;
	}

	WelcomeOptionsClickListener (WelcomeScreen screen, byte ignored) {
		this(screen);
	}
	
	@Override
	public final void onClick(final View view) {
		AlertDialog.Builder builder = new AlertDialog.Builder(screen);
		String[] actions = screen.getResources().getStringArray(2131230756);
        
        builder.setTitle(screen.getString(2131099649));
		builder.setItems(actions, new WelcomeOptionSelectListener(this));
		builder.setNegativeButton("Cancel", new WelcomeOptionDismissListener(this));
		builder.show();			
	}
}
