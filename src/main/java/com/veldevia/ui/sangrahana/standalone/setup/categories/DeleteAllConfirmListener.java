/*
 * OK handler of the delete-all confirmation. It deletes nothing itself; it opens OrgCodeAskScreen
 * for a result under request code 2, so the removal depends on how the categories screen handles
 * that code.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

final class DeleteAllConfirmListener implements DialogInterface.OnClickListener {
	final CatagoryMenuItemListener menuItemListener;

	DeleteAllConfirmListener(CatagoryMenuItemListener menuItemListener) {
		this.menuItemListener = menuItemListener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		menuItemListener.menuListener.catagories.startActivityForResult(new Intent(menuItemListener.menuListener.catagories,
				OrgCodeAskScreen.class), 2);
	}
}
