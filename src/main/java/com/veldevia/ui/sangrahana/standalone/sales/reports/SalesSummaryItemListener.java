/*
 * Runs the action picked in the Sales Summary menu that SalesSummaryListener builds. Items 0 to 2
 * open SalesDateSelection for a result, and item 3 starts PrinterShareInstallTask. Any other index
 * does nothing.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.SalesDateSelection;

final class SalesSummaryItemListener implements DialogInterface.OnClickListener {
    final SalesSummaryListener     summary;

    SalesSummaryItemListener(SalesSummaryListener salesSummaryListener) {
        summary = salesSummaryListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent;
        // Cases follow the items array in SalesSummaryListener. The codes match the other export
        // menus, and reportIndex 4 tells this menu apart.
        switch (which) {
            case 0:
                intent = new Intent(summary.reports, SalesDateSelection.class);
                // Android returns this request code to reports with the date selection result.
                // Reports then also has reportIndex 4, so it can tell which menu started the
                // request.
                summary.reports.startActivityForResult(intent,
                        1026);
                break;
            case 1:
                intent = new Intent(summary.reports, SalesDateSelection.class);
                summary.reports.startActivityForResult(intent,
                        1024);
                break;
            case 2:
                intent = new Intent(summary.reports, SalesDateSelection.class);
                summary.reports.startActivityForResult(intent,
                        1025);
                break;
            case 3:
                // Only this choice skips date selection and starts the task on reports
                // immediately.
                new PrinterShareInstallTask(summary.reports, (byte) 0).execute();
                break;
        }
    }
}
