/*
 * Opens AndroidExplorer with EXPLORER_TYPE set to 1. What it returns reaches the HouseKeeping
 * activity's onActivityResult under request code 1.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.content.Intent;
import android.view.View;

import com.veldevia.util.explorer.AndroidExplorer;

final class OpenExplorerListener implements View.OnClickListener {

	final HouseKeeping housekeeper;

	OpenExplorerListener(final HouseKeeping housekeeping) {

		this.housekeeper = housekeeping;
	}

	@Override
	public final void onClick(final View view) {

		final Intent openExplorer = new Intent(housekeeper,
						AndroidExplorer.class)
						.putExtra("EXPLORER_TYPE", 1);
		housekeeper.startActivityForResult(openExplorer, 1);
	}

}
