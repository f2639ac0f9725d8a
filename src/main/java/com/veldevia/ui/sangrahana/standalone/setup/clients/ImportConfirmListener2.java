/*
 * Handles OK on the import dialog: it closes the dialog, then starts OrgCodeAskScreen from the
 * parent listener's owner with request code 6.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

final class ImportConfirmListener2 implements android.content.DialogInterface.OnClickListener {
	
	final ImportOptionClickListener parent;

	ImportConfirmListener2(ImportOptionClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
        // user clicks OK
        dialog.cancel();
        // The result returns to the owner's onActivityResult under code 6.
        parent.owner.startActivityForResult(new Intent(parent.owner, OrgCodeAskScreen.class), 6);
    }
	
}
