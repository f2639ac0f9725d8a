package com.veldevia.ui.sangrahana.standalone.topup.reports;

import android.content.DialogInterface;

/**
 * Serves as the OK listener for TopupReportShareTask's result dialog and holds that task; its
 * empty onClick leaves dismissal as the only effect.
 */
final class TopupReportShareClickListener implements DialogInterface.OnClickListener {
    final TopupReportShareTask task;

    TopupReportShareClickListener(TopupReportShareTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
