/*
 * The "Yes" button of the delete-all confirmation. It reaches the route screen through
 * OptionSelectListener and its ShowOptionsListener and opens OrgCodeAskScreen with request code 2,
 * leaving the deletion to the screen's result handling.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    final OptionSelectListener owner;

    DeleteConfirmListener(OptionSelectListener owner) {
        super();
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(this.owner.owner.route, OrgCodeAskScreen.class);
        this.owner.owner.route.startActivityForResult(intent, 2);
    }
}
