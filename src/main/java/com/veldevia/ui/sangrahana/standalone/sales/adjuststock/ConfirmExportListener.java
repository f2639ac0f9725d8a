/*
 * OK button of the export instructions dialog. It reaches the screen through the item listener and
 * that listener's parent, then starts OrgCodeAskScreen with request code 1 rather than one of the
 * 1024 to 1026 codes.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

final class ConfirmExportListener implements android.content.DialogInterface.OnClickListener {
    final AdjustOptionsItemListener parent;

    ConfirmExportListener(AdjustOptionsItemListener adjustoptionsitemlistener) {
        super();
        parent = adjustoptionsitemlistener;
    }

    public final void onClick(DialogInterface dialog, int which) {
        parent.parent.screen.startActivityForResult(new Intent(parent.parent.screen, OrgCodeAskScreen.class), 1);
    }
}
