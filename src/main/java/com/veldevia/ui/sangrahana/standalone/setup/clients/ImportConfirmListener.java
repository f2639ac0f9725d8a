/*
 * The OK button of the import confirmation. It cancels the dialog and then opens OrgCodeAskScreen
 * from the route screen with request code 3, leaving the next step to the screen's handling of
 * that code.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

final class ImportConfirmListener implements DialogInterface.OnClickListener {
    final OptionSelectListener owner;

    ImportConfirmListener(OptionSelectListener owner) {
        super();
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        Intent intent = new Intent(this.owner.owner.route, OrgCodeAskScreen.class);
        this.owner.owner.route.startActivityForResult(intent, 3);
    }
}
