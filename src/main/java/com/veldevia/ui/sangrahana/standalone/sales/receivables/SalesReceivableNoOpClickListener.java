/*
 * OK handler for a dialog owned by ExportBillsTask; the body is empty because AlertDialog
 * dismisses itself when a button is clicked.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;

final class SalesReceivableNoOpClickListener implements DialogInterface.OnClickListener {
    final ExportBillsTask task;

    SalesReceivableNoOpClickListener(ExportBillsTask task) {
       this.task = task;
    }

    public final void onClick(DialogInterface dialog, int which) {
    }
 }
