/*
 * On click, lets ReceiptPrinter prompt about the automatic time setting and then opens
 * OrgCodeAskScreen for a result.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class OrgCodeRequestListener implements View.OnClickListener {
	final HouseKeeper housekeeper;

	OrgCodeRequestListener(HouseKeeper housekeeper) {
		this.housekeeper = housekeeper;
	}

	/**
	 * asks for the organisation code...
	 * @see android.view.View.OnClickListener#onClick(android.view.View)
	 */
	@Override
	public final void onClick(View v) {
		ReceiptPrinter.getInstance().promptAutoTimeSetting(housekeeper);
		
	    Intent orgCodeRequestIntent = new Intent(housekeeper.getApplicationContext(), OrgCodeAskScreen.class);
		// The answer returns to HouseKeeper's onActivityResult under request code 9; the
		// full-upload listener uses 8 and the demo-data confirmation uses 11.
		housekeeper.startActivityForResult(orgCodeRequestIntent, 9);	
	}

}
