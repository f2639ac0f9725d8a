/*
 * Dismisses the dialog when its Cancel button is pressed, for StatusWiseBills; the click does not
 * read the stored activity reference.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.content.DialogInterface;

final class StatusWiseBillsFilterCancelListener implements DialogInterface.OnClickListener {
    final StatusWiseBills bills;

    StatusWiseBillsFilterCancelListener(StatusWiseBills bills) {
        this.bills = bills;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
