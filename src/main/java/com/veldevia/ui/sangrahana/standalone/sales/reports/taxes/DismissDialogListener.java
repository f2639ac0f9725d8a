/*
 * Closes the dialog whose button it is attached to, and keeps the MonthWiseTax screen it was
 * created with.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.content.DialogInterface;

final class DismissDialogListener implements
        android.content.DialogInterface.OnClickListener {

    DismissDialogListener(MonthWiseTax mtax) {

        tax = mtax;
    }

    public final void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
    }

    final MonthWiseTax tax;
}
