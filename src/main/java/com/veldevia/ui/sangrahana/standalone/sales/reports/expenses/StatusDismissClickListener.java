/*
 * Closes a dialog raised on the status-wise expenses screen when its attached button is pressed,
 * with no other effect.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.content.DialogInterface;

final class StatusDismissClickListener  implements DialogInterface.OnClickListener {
    final StatusWiseExpenses screen;

    StatusDismissClickListener(StatusWiseExpenses screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    	dialog.dismiss();
    }
   
}
