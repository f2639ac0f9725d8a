package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.DialogInterface;

final class TotalSalesExportCancelListener implements DialogInterface.OnClickListener {
    final TotalSalesExportMenuListener totalSalesMenu;

    TotalSalesExportCancelListener(TotalSalesExportMenuListener totalSalesMenu) {
        this.totalSalesMenu = totalSalesMenu;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        // This only closes the dialog. The reportIndex 5 set by the menu listener is not reset.
        dialog.dismiss();
    }
}
