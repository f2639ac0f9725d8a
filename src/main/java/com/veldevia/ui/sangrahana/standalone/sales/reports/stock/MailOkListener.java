/*
 * Handles the OK button of the message shown after the mail export finishes; the click does
 * nothing beyond the dialog closing.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.content.DialogInterface;

final class MailOkListener implements  DialogInterface.OnClickListener {
    final MailReportTask owner;
    MailOkListener(MailReportTask owner) {
        this.owner = owner;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // do nothing
    }
}
