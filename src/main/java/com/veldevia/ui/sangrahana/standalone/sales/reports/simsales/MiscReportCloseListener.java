/*
 * Click listener that finishes the held MiscReportScreen on any click; the constructor taking a
 * byte ignores it and delegates to the one-argument constructor.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.view.View;

final class MiscReportCloseListener implements View.OnClickListener {
	
	final MiscReportScreen screen;
	
	MiscReportCloseListener(
			MiscReportScreen screen) {
		super();
		this.screen = screen;
	}

	MiscReportCloseListener(
			MiscReportScreen screen, byte unused) {
		this(screen);
	}
	
	@Override
	public final void onClick(View v) {
		screen.finish();
	}
	
}
