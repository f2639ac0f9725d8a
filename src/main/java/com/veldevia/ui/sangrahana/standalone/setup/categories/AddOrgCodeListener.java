/*
 * Positive-button handler for the import confirmation built in CatagoryMenuItemListener. It opens
 * OrgCodeAskScreen for a result under request code 3, so what happens next depends on how the
 * categories screen handles that code.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

final class AddOrgCodeListener implements DialogInterface.OnClickListener {
	final CatagoryMenuItemListener menuItemListener;

	AddOrgCodeListener(CatagoryMenuItemListener menuItemListener) {
		this.menuItemListener = menuItemListener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		menuItemListener.menuListener.catagories.startActivityForResult(new Intent(menuItemListener.menuListener.catagories,
				OrgCodeAskScreen.class), 3);
	}
}
