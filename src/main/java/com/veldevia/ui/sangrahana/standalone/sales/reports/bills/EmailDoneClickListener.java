/*
 * Handler for the OK button of the dialog EmailReportTask shows; onClick is empty, so the click
 * only closes the dialog as AlertDialog buttons do.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.content.DialogInterface;

final class EmailDoneClickListener implements DialogInterface.OnClickListener {
    final EmailReportTask task;

    @Override
    public final void onClick(DialogInterface dialog, int id) {

    }

	EmailDoneClickListener(EmailReportTask task) {
        this.task = task;
    }
}
