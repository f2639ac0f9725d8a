/*
 * Handles the OK button of the alert that AllSalesReportTask shows after an export. Pressing it
 * cancels the dialog, which also closes it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.DialogInterface;

final class AllSalesExportCancelListener implements android.content.DialogInterface.OnClickListener {

    final AllSalesReportTask exporter;

    AllSalesExportCancelListener(AllSalesReportTask exporter)
    {
        this.exporter = exporter;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}
