/*
 * Runs the action chosen in the report export menu that ReportExportListener builds. Three items
 * open SalesDateSelection and wait for its result, and the fourth starts PrinterShareInstallTask.
 * An index outside 0 to 3 falls through the switch and does nothing.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.SalesDateSelection;

final class ReportExportItemListener implements DialogInterface.OnClickListener {
    final ReportExportListener    reportExport;

    ReportExportItemListener(ReportExportListener reportExportListener) {
        reportExport = reportExportListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent;
        // Cases follow the items array in ReportExportListener. The request codes are shared with
        // the other export menus, and only reportIndex 7 differs.
        switch (which) {
            case 0:
                intent = new Intent(reportExport.reports, SalesDateSelection.class);
                // Android returns 1026 to reports together with the result of SalesDateSelection,
                // and reports tells it apart from the Export (1024) and Mail (1025) picks.
                reportExport.reports.startActivityForResult(intent, 1026);
                break;
            case 1:
                intent = new Intent(reportExport.reports, SalesDateSelection.class);
                reportExport.reports.startActivityForResult(intent,
                        1024);
                break;
            case 2:
                intent = new Intent(reportExport.reports, SalesDateSelection.class);
                reportExport.reports.startActivityForResult(intent,
                        1025);
                break;
            case 3:
                // This is the only choice that skips date selection; the task runs on reports
                // right away.
                new PrinterShareInstallTask(reportExport.reports, (byte) 0).execute();
                break;
        }
    }
}
