/*
 * Finishes the retail screen with RESULT_OK on click, telling the launching activity the user
 * confirmed.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.view.View;

final class RetailConfirmClickListener implements View.OnClickListener{
    final VitarahanaRetailScreen screen;
	
	RetailConfirmClickListener(VitarahanaRetailScreen screen) {
    	this.screen = screen;
	}

	/**
	 * The byte parameter is ignored and the call forwards to the one-argument constructor.
	 */
	RetailConfirmClickListener(VitarahanaRetailScreen screen, byte ignored) {
		this(screen);
	}

	@Override
	public final void onClick(View arg0) {
    	    screen.setResult(android.app.Activity.RESULT_OK);
   		    screen.finish();		    	
	 }
	
}
