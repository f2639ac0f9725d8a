/*
 * Handles the Cancel button of the report-options dialog shown by ReportMenuClickListener2 by
 * closing that dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {

    final ReportMenuClickListener2 parent;

    CancelDialogListener(ReportMenuClickListener2 parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
