/*
 * Runs the item chosen in the retailer export menu. The extra first item, Retailer Wise, opens
 * SalesDateSelection with request code 6. The next three open it with the same codes the other
 * export menus use. The last item starts PrinterShareInstallTask.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.SalesDateSelection;

final class RetailerExportItemListener implements DialogInterface.OnClickListener {
    final RetailerExportListener    retailerExport;

    RetailerExportItemListener(RetailerExportListener retailerExportListener) {
        retailerExport = retailerExportListener;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent;
        // Positions here are one higher than in the other export menus because of the extra first
        // item. For example, Export XLS is case 2 here and still sends 1024, just as case 1 does
        // elsewhere.
        switch (which) {
            case 0:
                intent = new Intent(retailerExport.reports, SalesDateSelection.class);
                retailerExport.reports.startActivityForResult(intent, 6);
                break;
            case 1:
                intent = new Intent(retailerExport.reports, SalesDateSelection.class);
                retailerExport.reports.startActivityForResult(intent,
                        1026);
                break;
            case 2:
                intent = new Intent(retailerExport.reports, SalesDateSelection.class);
                retailerExport.reports.startActivityForResult(intent,
                        1024);
                break;
            case 3:
                intent = new Intent(retailerExport.reports, SalesDateSelection.class);
                retailerExport.reports.startActivityForResult(intent,
                        1025);
                break;
            case 4:
                // Print-PrinterShare is index 4 here, not 3, so it needs no date selection and
                // starts the task directly.
                new PrinterShareInstallTask(retailerExport.reports, (byte) 0).execute();
                break;
        }
    }
}
