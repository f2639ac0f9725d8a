package com.veldevia.ui.sangrahana.standalone.topup.reports;

import android.content.DialogInterface;

/**
 * Serves as the OK listener for TopupReportSyncTask's result dialog and holds that task; its empty
 * onClick leaves dismissal as the only effect.
 */
final class TopupReportSyncClickListener implements DialogInterface.OnClickListener {
    final TopupReportSyncTask task;

    TopupReportSyncClickListener(TopupReportSyncTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
