/*
 * Asks ReceiptPrinter to prompt about the automatic time setting. Then it opens OrgCodeAskScreen
 * for a result, delivered to the HouseKeeper activity under request code 3.
 */
package com.veldevia.ui.sangrahana.standalone.settings.housekeeping;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class OpenOrgCodeListener implements View.OnClickListener {

	final HouseKeeper housekeeper;

	OpenOrgCodeListener(final HouseKeeper housekeeping) {

		housekeeper = housekeeping;
	}

	@Override
	public final void onClick(final View view) {

		ReceiptPrinter.getInstance().promptAutoTimeSetting(housekeeper);
		housekeeper.startActivityForResult(new Intent(housekeeper,
						OrgCodeAskScreen.class), 3);
	}
}
