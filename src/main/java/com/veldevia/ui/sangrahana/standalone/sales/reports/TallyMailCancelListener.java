/*
 * OK handler for the dialog showing where the mailed tally report was saved; a click just cancels
 * the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.DialogInterface;

final class TallyMailCancelListener implements DialogInterface.OnClickListener
{
    final ExportTallyReportTask task;

    TallyMailCancelListener(final ExportTallyReportTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
    }
}
