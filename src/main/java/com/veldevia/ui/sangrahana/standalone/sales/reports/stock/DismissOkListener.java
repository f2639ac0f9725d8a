/*
 * Handles the OK button of the message shown after a report is saved; the click adds nothing, so
 * the dialog just closes as buttons do by default.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.content.DialogInterface;

final class DismissOkListener implements  DialogInterface.OnClickListener {
    final SaveReportTask owner;
    DismissOkListener(SaveReportTask owner) {
        this.owner = owner;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // do nothing
    }
}
