/*
 * Closes the options dialog built by StatusWiseBillsOptionsClick when Cancel is pressed; it stores
 * that click handler, but the click only dismisses.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.content.DialogInterface;

final class StatusWiseBillsMenuCancelListener implements DialogInterface.OnClickListener {
    final StatusWiseBillsOptionsClick parent;

    StatusWiseBillsMenuCancelListener(StatusWiseBillsOptionsClick parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
