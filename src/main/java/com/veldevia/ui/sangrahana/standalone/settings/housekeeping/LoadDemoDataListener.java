/*
 * Shows a Yes/No warning before demo data is loaded; Yes goes to DemoDataConfirmListener, which
 * asks for the organisation code, and No goes to DemoDataCancelListener, which cancels the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.app.AlertDialog;
import android.view.View;

final class LoadDemoDataListener implements View.OnClickListener {
	final HouseKeeper housekeeper;

	LoadDemoDataListener(HouseKeeper housekeeper) {
		this.housekeeper = housekeeper;
	}

	@Override
	public final void onClick(View v) {
		// The HouseKeeper activity is the dialog's context, so the dialog appears over that
		// screen.
		AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(housekeeper);
	    dialogBuilder.setTitle(housekeeper.getTitle());
	    dialogBuilder.setMessage("Are you sure you want to load demo data, your exisitng masters and vouchers will be lost, suggest you take backup of database before loading ?");
	    dialogBuilder.setPositiveButton("Yes", new DemoDataConfirmListener(this)).setNegativeButton("No", new DemoDataCancelListener(this));
	    dialogBuilder.show();
	}

}
