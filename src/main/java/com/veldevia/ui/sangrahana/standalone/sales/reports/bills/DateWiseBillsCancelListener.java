/*
 * Dismisses the options dialog that DateWiseBillsOptionsClick shows, acting as that dialog's
 * Cancel handler, and keeps a reference to the click handler that built it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.content.DialogInterface;

final class DateWiseBillsCancelListener implements DialogInterface.OnClickListener {
    final DateWiseBillsOptionsClick parent;

    DateWiseBillsCancelListener(DateWiseBillsOptionsClick parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
