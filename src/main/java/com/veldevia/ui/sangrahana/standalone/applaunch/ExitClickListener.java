/*
 * Handles a view click by asking the user to confirm leaving. Its Yes and No buttons are wired to
 * listeners that both receive this object.
 */
package com.veldevia.ui.sangrahana.standalone.applaunch;

import android.app.AlertDialog;
import android.view.View;

final class ExitClickListener implements View.OnClickListener {
	final CompanyInfoScreen screen;

	ExitClickListener(final CompanyInfoScreen screen) {
		this.screen = screen;
	}

	@Override
	public final void onClick(final View v) {
		// The screen is the dialog's context, so the prompt appears over it and uses the app name
		// as its title.
		final AlertDialog.Builder alert = new AlertDialog.Builder(screen);

		alert.setTitle(screen.getString(R.string.app_name));
		alert.setMessage("Are you sure you want to exit ?");
		alert.setPositiveButton("Yes", new CancelAndExitListener(this)).setNegativeButton("No", new CancelDialogListener(this));
		alert.show();
	}

}
