/*
 * Closes the launcher activity that owns the given InitHandler when the initialization-failure
 * dialog's button is pressed.
 */
package com.veldevia.topupper;

import android.content.DialogInterface;

final class FinishOnClickListener implements DialogInterface.OnClickListener {
	
	final InitHandler handler;
	
	FinishOnClickListener(InitHandler handler) {
		this.handler = handler;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		handler.activity.finish();
	}
}
