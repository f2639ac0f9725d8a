package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.util.storage.DocumentHelper;

import java.io.File;

// sets listener for the full upload option available in the USB sync...
final class OrgCodeFullUploadListener implements View.OnClickListener {
	final HouseKeeper housekeeper;

	OrgCodeFullUploadListener(HouseKeeper housekeeper) {
		this.housekeeper = housekeeper;
	}

	/**
	 * creates the USB full upload folder and asks for the organisation code
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		ReceiptPrinter.getInstance().promptAutoTimeSetting(housekeeper);
ReceiptPrinter.getInstance();
		// Creates the USB full-upload folder under the store path before the organisation code is
		// asked for.
		ReceiptPrinter.createExternalDirectory( DocumentHelper.getStorePath( housekeeper ) + File.separator + "WS Sync/USB/Full/Upload");
		Intent orgCodeRequestIntent = new Intent(housekeeper.getApplicationContext(), OrgCodeAskScreen.class);
		// Request code 8 tells the housekeeper's onActivityResult that this result came from the
		// full upload, not from request 9.
		housekeeper.startActivityForResult(orgCodeRequestIntent, 8);
	}

}
