/*
 * Handler for the Cancel button of the bills menu dialog; it closes the dialog and takes no other
 * action.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.content.DialogInterface;

final class BillsListMenuCancelListener implements DialogInterface.OnClickListener {
    final BillsListMenuClickListener menu;

    BillsListMenuCancelListener(BillsListMenuClickListener menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
