/*
 * Click listener that finishes the held ActivationDetailScreen on any click; the constructor
 * taking a byte ignores it and delegates to the one-argument constructor.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.view.View;

final class ActivationDetailCloseListener implements View.OnClickListener {
	
	final ActivationDetailScreen screen;
	
	ActivationDetailCloseListener(
			ActivationDetailScreen screen) {
		super();
		this.screen = screen;
	}

	ActivationDetailCloseListener(
			ActivationDetailScreen screen, byte unused) {
		this(screen);
	}
	
	@Override
	public final void onClick(View v) {
		screen.finish();
	}
	
}
