/*
 * Handles the OK button of the alert that AllSalesReportTask shows after a mail export. Pressing
 * it cancels the dialog, which also closes it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.DialogInterface;

final class AllSalesMailCancelListener implements android.content.DialogInterface.OnClickListener {

    final AllSalesReportTask exporter;

    AllSalesMailCancelListener(AllSalesReportTask exporter)
    {
        this.exporter = exporter;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}
