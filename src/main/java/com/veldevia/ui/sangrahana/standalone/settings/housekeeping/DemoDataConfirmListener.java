/*
 * Handles the Yes button of LoadDemoDataListener's warning by opening OrgCodeAskScreen from the
 * HouseKeeper activity held by that listener.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

final class DemoDataConfirmListener implements DialogInterface.OnClickListener {
	final LoadDemoDataListener outer;

	DemoDataConfirmListener(LoadDemoDataListener listener) {
		this.outer = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	    Intent orgCodeRequestIntent = new Intent(outer.housekeeper, OrgCodeAskScreen.class);
		// The result comes back to HouseKeeper's onActivityResult under request code 11, distinct
		// from the 8 and 9 used by the other org-code prompts in this package.
		outer.housekeeper.startActivityForResult(orgCodeRequestIntent, 11);	
		
	}

}
