/*
 * Runs the item picked in the sales detail export menu that ExportOptionsListener builds. The
 * first three items each open SalesDateSelection for a result under their own request code, which
 * Android returns to reports along with that result. The last item starts PrinterShareInstallTask
 * on reports without any date selection.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.SalesDateSelection;

final class ExportOptionsItemListener implements DialogInterface.OnClickListener {
    final ExportOptionsListener    exportOptions;

    ExportOptionsItemListener(ExportOptionsListener exportOptionsListener) {
        exportOptions = exportOptionsListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent;
        // which is the item's position in the items array: 0 View XLS, 1 Export XLS, 2 Mail XLS, 3
        // Print-PrinterShare. Any other value matches no case and does nothing.
        switch (which) {
            case 0:
                intent = new Intent(exportOptions.reports, SalesDateSelection.class);
                exportOptions.reports.startActivityForResult(intent,
                        1026);
                break;
            case 1:
                intent = new Intent(exportOptions.reports, SalesDateSelection.class);
                exportOptions.reports.startActivityForResult(intent,
                        1024);
                break;
            case 2:
                intent = new Intent(exportOptions.reports, SalesDateSelection.class);
                exportOptions.reports.startActivityForResult(intent,
                        1025);
                break;
            case 3:
                new PrinterShareInstallTask(exportOptions.reports, (byte) 0).execute();
                break;
        }
    }
}
