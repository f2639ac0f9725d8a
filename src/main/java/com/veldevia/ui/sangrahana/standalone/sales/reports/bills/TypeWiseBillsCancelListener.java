/*
 * Cancel handler for a TypeWiseBills dialog that just dismisses it; the activity reference it
 * keeps plays no part in the click.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.content.DialogInterface;

final class TypeWiseBillsCancelListener implements DialogInterface.OnClickListener {
    final TypeWiseBills bills;

    TypeWiseBillsCancelListener(TypeWiseBills bills) {
        this.bills = bills;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
