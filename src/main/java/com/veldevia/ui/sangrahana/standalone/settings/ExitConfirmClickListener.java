/*
 * Asks the user to confirm before leaving the general settings screen, by showing a Yes/No dialog
 * titled with the screen's title. Yes goes to ConfirmYesListener2, which finishes the screen and
 * drops unsaved changes, and No goes to ConfirmNoListener2, which only cancels the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.app.AlertDialog;
import android.view.View;

final class ExitConfirmClickListener implements View.OnClickListener {

	/**
	 * the screen instance
	 */
	final GeneralSettingsScreen settingsScreen;

	ExitConfirmClickListener(final GeneralSettingsScreen screen) {
		this.settingsScreen = screen;
	}
	
	/**
	 * asks to confirm leaving the screen
	 */
	@Override
	public final void onClick(final View view) {
	        AlertDialog.Builder builder = new AlertDialog.Builder(this.settingsScreen);

		builder.setTitle(this.settingsScreen.getTitle());
		builder.setMessage("Done with changes  (Not saved changes will be discarded.).?");
		// Both button handlers get this listener as their owner, and the Yes handler reads
		// settingsScreen through it.
		builder.setPositiveButton("Yes", new ConfirmYesListener2(this)).setNegativeButton("No", new ConfirmNoListener2(this));

		builder.show();
	}	
}
