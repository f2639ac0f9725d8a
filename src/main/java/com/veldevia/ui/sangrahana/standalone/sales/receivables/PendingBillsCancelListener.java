/*
 * Closes the options dialog opened by PendingBillsOptionsClickListener when its Cancel button is
 * pressed; the outer reference is only stored.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;

final class PendingBillsCancelListener implements DialogInterface.OnClickListener {
    final PendingBillsOptionsClickListener outer;

    PendingBillsCancelListener(PendingBillsOptionsClickListener outer) {
       this.outer = outer;
    }

    public final void onClick(DialogInterface dialog, int which) {
       dialog.dismiss();
    }
 }
