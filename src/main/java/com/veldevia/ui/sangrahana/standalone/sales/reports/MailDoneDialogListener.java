/*
 * Listener for the OK button on the mail result dialog from ExportReportTask. A click cancels that
 * dialog, and no mail step is started here.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.DialogInterface;

final class MailDoneDialogListener implements DialogInterface.OnClickListener {
    final ExportReportTask exportTask;

    MailDoneDialogListener(ExportReportTask exportTask) {
        this.exportTask = exportTask;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
