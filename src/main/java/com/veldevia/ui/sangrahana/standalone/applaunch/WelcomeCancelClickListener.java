/*
 * Finishes the welcome screen with RESULT_CANCELED on click.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.view.View;

final class WelcomeCancelClickListener implements View.OnClickListener{
    final WelcomeScreen screen;
	
	private WelcomeCancelClickListener(WelcomeScreen screen) {
    	this.screen = screen;
	}

	/**
	 * The one-argument constructor is private, so this byte overload is the only way to create the
	 * listener from outside.
	 */
	WelcomeCancelClickListener(WelcomeScreen screen, byte ignored) {
		this(screen);
	}

	@Override
	public final void onClick(View arg0) {
    	    screen.setResult(android.app.Activity.RESULT_CANCELED);
   		    screen.finish();		    	
	 }
	
}
