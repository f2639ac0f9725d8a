/*
 * Serves as the OK listener for TopupReportBuildTask's result dialog and holds that task; its
 * empty onClick leaves the dialog's own dismissal as the only effect.
 */
package com.veldevia.ui.sangrahana.standalone.topup.reports;

import android.content.DialogInterface;

final class TopupReportBuildClickListener implements DialogInterface.OnClickListener {
    final TopupReportBuildTask task;

    TopupReportBuildClickListener(TopupReportBuildTask topupReportBuildTask) {
        this.task = topupReportBuildTask;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
