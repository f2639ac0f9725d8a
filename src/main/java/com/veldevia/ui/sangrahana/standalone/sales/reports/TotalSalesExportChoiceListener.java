/*
 * Maps the chosen row of the Total Sales export dialog to an action, in the same way as the All
 * Sales dialog. Rows 0 to 2 open date selection for a result, and row 3 starts the PrinterShare
 * install task.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.SalesDateSelection;

final class TotalSalesExportChoiceListener implements DialogInterface.OnClickListener {
    final TotalSalesExportMenuListener totalSalesMenu;

    TotalSalesExportChoiceListener(TotalSalesExportMenuListener totalSalesMenu) {
        this.totalSalesMenu = totalSalesMenu;
    }

    @Override
    public final void onClick(DialogInterface dialog, int item) {
        Intent myIntent = null;

        // request codes: 1026 view, 1024 export, 1025 mail
        switch (item) {

            // Codes 1026, 1024 and 1025 are the ones ExportReportTask switches on. The request
            // codes alone do not tell the two menus apart, since the listeners differ only in the
            // reportIndex of 5 that the menu listener sets. Indexes outside 0 to 3 do nothing.
            case 0:
                myIntent = new Intent(totalSalesMenu.reports, SalesDateSelection.class);
                totalSalesMenu.reports.startActivityForResult(myIntent, 1026);
                break;
            case 1:
                myIntent = new Intent(totalSalesMenu.reports, SalesDateSelection.class);
                totalSalesMenu.reports.startActivityForResult(myIntent, 1024);
                break;
            case 2:
                myIntent = new Intent(totalSalesMenu.reports, SalesDateSelection.class);
                totalSalesMenu.reports.startActivityForResult(myIntent, 1025);
                break;
            case 3:
                new PrinterShareInstallTask(totalSalesMenu.reports, (byte) 0).execute();
                break;
        }
    }
}
