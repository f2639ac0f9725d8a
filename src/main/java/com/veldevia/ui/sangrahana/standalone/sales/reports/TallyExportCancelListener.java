/*
 * Neutral-button handler for the dialog that reports a finished tally export; a click only cancels
 * that dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.DialogInterface;

final class TallyExportCancelListener implements DialogInterface.OnClickListener
{
    final ExportTallyReportTask task;

    TallyExportCancelListener(final ExportTallyReportTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
    }
}
