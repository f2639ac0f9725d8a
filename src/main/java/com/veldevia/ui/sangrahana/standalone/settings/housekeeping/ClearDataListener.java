/*
 * Asks the user to confirm clearing data in a Yes/No dialog titled with the HouseKeeper screen's
 * title, and hands each answer to its own dialog listener.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.app.AlertDialog;
import android.view.View;

final class ClearDataListener implements View.OnClickListener {
	final HouseKeeper housekeeper;

	ClearDataListener(HouseKeeper housekeeper) {
		this.housekeeper = housekeeper;
	}

	@Override
	public final void onClick(View v) {
		
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(housekeeper);
	    dialogBuilder.setTitle(housekeeper.getTitle());
	    dialogBuilder.setMessage("Are you sure you want to clear data, all exisitng masters and vouchers will be deleted?");
	    // Each button listener is built with this instance rather than with the screen itself.
	    dialogBuilder.setPositiveButton("Yes", new StartOrgCodeAskListener(this)).setNegativeButton("No", new DismissDialogListener(this));
	    dialogBuilder.show();
	}
}
