/*
 * Click handler that asks the user to confirm leaving the PDF settings screen. Yes finishes the
 * screen through BackConfirmYesListener, and No only closes the dialog, so nothing is saved on
 * either path.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.app.AlertDialog;
import android.view.View;

final class BackConfirmListener implements View.OnClickListener {
	
	final PDFSettingScreen screen;
	
	private BackConfirmListener(final PDFSettingScreen screen) {
		
		this.screen = screen;
	}
	
	/**
	 * The byte argument is ignored; this package-visible constructor only forwards to the private
	 * one.
	 */
	BackConfirmListener(final PDFSettingScreen screen, final byte ignored) {
		
		this(screen);
	}
	
	@Override
	public final void onClick(final View view) {
		
		AlertDialog.Builder builder = new AlertDialog.Builder(screen);
		
		builder.setTitle("PDF Settings");
		builder.setMessage("Done with changes (Not saved changes will be discarded).?");
		
		builder.setPositiveButton("Yes", new BackConfirmYesListener(this)).setNegativeButton("No", new BackConfirmNoListener(this));
		
		builder.show();
	}
}
