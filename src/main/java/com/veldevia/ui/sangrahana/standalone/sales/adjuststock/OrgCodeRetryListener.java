/*
 * OK button of the information dialog from the priority menu. It opens OrgCodeAskScreen with
 * request code 4, which differs from the clear-all flow's code 3, so the results of the two flows
 * come back under different codes.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

final class OrgCodeRetryListener implements DialogInterface.OnClickListener {
    final PriorityMenuClickListener parent;

    OrgCodeRetryListener(PriorityMenuClickListener parent) {
        this.parent = parent;
        return;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.parent.host.screen.startActivityForResult(new Intent(this.parent.host.screen, OrgCodeAskScreen.class), 4);
    }
}
