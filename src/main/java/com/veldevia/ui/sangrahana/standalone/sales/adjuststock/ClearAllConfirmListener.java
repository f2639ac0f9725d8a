/*
 * Yes button of the clear-all-priorities confirmation built by PriorityMenuClickListener. It opens
 * OrgCodeAskScreen with request code 3, started from the host's screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

final class ClearAllConfirmListener implements DialogInterface.OnClickListener {
    final PriorityMenuClickListener parent;

    ClearAllConfirmListener(PriorityMenuClickListener parent) {
        this.parent = parent;
        return;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The screen is reached through parent.host, so this depends on the menu listener's host
        // having been set.
        this.parent.host.screen.startActivityForResult(new Intent(this.parent.host.screen, OrgCodeAskScreen.class), 3);
    }
}
