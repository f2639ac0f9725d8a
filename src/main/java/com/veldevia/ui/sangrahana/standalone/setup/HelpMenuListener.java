/*
 * Shows a dialog for the setup screen listing a single Help item, with item picks going to
 * HelpItemListener and Cancel going to CancelDialogListener.
 */
package com.veldevia.ui.sangrahana.standalone.setup;

import android.app.AlertDialog;
import android.view.View;

final class HelpMenuListener implements View.OnClickListener {
	final SetupMainScreen screen;

	private HelpMenuListener(SetupMainScreen screen) {
		this.screen = screen;
	}

	HelpMenuListener(SetupMainScreen screen, byte unused) {
		this(screen);
	}

	@Override
	public final void onClick(View v) {
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(screen);
	    // Array position is the which value HelpItemListener switches on, so "Help" arrives there
	    // as 0.
	    String[] items = {"Help"};
	    dialogBuilder.setTitle(screen.getTitle().toString());
	    dialogBuilder.setItems(items, new HelpItemListener(this));
	    dialogBuilder.setNegativeButton("Cancel", new CancelDialogListener(this));	    	 
	    dialogBuilder.show();
	}
}
