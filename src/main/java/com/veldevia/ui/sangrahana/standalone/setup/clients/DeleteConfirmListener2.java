/*
 * Handles Yes on the delete-all confirmation by starting OrgCodeAskScreen from the parent
 * listener's owning screen with request code 2.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

final class DeleteConfirmListener2 implements android.content.DialogInterface.OnClickListener {

	/**
	 * Gives access to the ClientSetupOptionScreen through its owner field.
	 */
	final DeleteOptionClickListener parent;

	DeleteConfirmListener2(DeleteOptionClickListener parent) {
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
        // user clicks Yes
        parent.owner.startActivityForResult(new Intent(parent.owner, OrgCodeAskScreen.class), 2);
    }
	
}
