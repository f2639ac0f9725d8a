/*
 * Handles the Cancel button of the All Sales export dialog. A click only dismisses the dialog and
 * leaves the report screen's state as the menu listener set it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.DialogInterface;

final class AllSalesExportCancelListener implements DialogInterface.OnClickListener {
    final AllSalesExportMenuListener exportMenu;

    AllSalesExportCancelListener(AllSalesExportMenuListener exportMenu) {
        this.exportMenu = exportMenu;
    }

    @Override
    public final void onClick(DialogInterface dialog, int id) {
        dialog.dismiss();
    }
}
