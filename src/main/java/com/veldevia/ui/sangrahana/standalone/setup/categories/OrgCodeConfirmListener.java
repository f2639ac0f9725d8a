/*
 * Yes handler of the single-category delete question. It deletes nothing itself; it opens
 * OrgCodeAskScreen for a result under request code 5, so what follows depends on how the
 * categories screen handles that code.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

final class OrgCodeConfirmListener implements DialogInterface.OnClickListener {

	final CatagoryOptionListener optionListener;

	OrgCodeConfirmListener(CatagoryOptionListener optionListener) {
		this.optionListener = optionListener;
	}

	public final void onClick(DialogInterface dialog, int which) {
		optionListener.catagoryFilter.catagories.startActivityForResult(new Intent(optionListener.catagoryFilter.catagories,
				OrgCodeAskScreen.class), 5);
	}
}
