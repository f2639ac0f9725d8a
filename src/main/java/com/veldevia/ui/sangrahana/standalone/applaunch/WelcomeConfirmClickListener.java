/*
 * Finishes the welcome screen with RESULT_OK on click.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.view.View;

final class WelcomeConfirmClickListener implements View.OnClickListener{
    final WelcomeScreen screen;
	
	private WelcomeConfirmClickListener(WelcomeScreen screen) {
    	this.screen = screen;
	}

	/**
	 * Only non-private constructor; the byte value is ignored and construction forwards to the
	 * private one.
	 */
	WelcomeConfirmClickListener(WelcomeScreen screen, byte ignored) {
		this(screen);
	}

	@Override
	public final void onClick(View arg0) {
    	    screen.setResult(android.app.Activity.RESULT_OK);
   		    screen.finish();		    	
	 }
	
}
