/*
 * Serves as the OK listener for TopupReportDataTask's result dialog and holds that task; pressing
 * OK only dismisses the dialog, since onClick is empty.
 */
package com.veldevia.ui.sangrahana.standalone.topup.reports;

import android.content.DialogInterface;

final class TopupReportDataClickListener implements DialogInterface.OnClickListener {
    final TopupReportDataTask task;

    TopupReportDataClickListener(TopupReportDataTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
    }
}
