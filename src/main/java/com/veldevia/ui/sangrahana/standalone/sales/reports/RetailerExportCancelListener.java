package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.DialogInterface;

final class RetailerExportCancelListener implements DialogInterface.OnClickListener {
    final RetailerExportListener    retailerExport;

    RetailerExportCancelListener(RetailerExportListener retailerExportListener) {
        retailerExport = retailerExportListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // This only closes the menu. reportIndex keeps the value 3 set on opening.
        dialog.dismiss();
    }
}
