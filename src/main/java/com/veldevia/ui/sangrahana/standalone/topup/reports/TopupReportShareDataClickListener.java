package com.veldevia.ui.sangrahana.standalone.topup.reports;

import android.content.DialogInterface;

/**
 * Serves as the OK listener for TopupReportShareDataTask's result dialog and keeps that task;
 * since onClick is empty, pressing OK just dismisses the dialog.
 */
final class TopupReportShareDataClickListener implements DialogInterface.OnClickListener {
    final TopupReportShareDataTask task;

    TopupReportShareDataClickListener(TopupReportShareDataTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
