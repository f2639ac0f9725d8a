/*
 * OK handler for the mail-result dialog; nothing more is needed, since AlertDialog closes itself
 * after a button is pressed.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;

final class PendingBillsMailOkListener implements DialogInterface.OnClickListener {
    final PendingBillsMailTask task;

    PendingBillsMailOkListener(PendingBillsMailTask task) {
       this.task = task;
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
 }
