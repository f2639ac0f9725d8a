/*
 * Cancel button of the export instructions dialog: it cancels that dialog, so OrgCodeAskScreen is
 * not started and no export runs.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class CancelExportListener implements android.content.DialogInterface.OnClickListener {
    final AdjustOptionsItemListener parent;

    CancelExportListener(AdjustOptionsItemListener adjustoptionsitemlistener) {
        super();
        parent = adjustoptionsitemlistener;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
