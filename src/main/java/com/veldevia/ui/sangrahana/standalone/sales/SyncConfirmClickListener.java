/*
 * View click handler on AllSalesTransactions that asks whether to sync offline entries; Yes goes
 * to OpenSyncSettingsListener and No to SyncCancelListener. The dialog is not cancelable, so one
 * of the two must be chosen.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.view.View;

final class SyncConfirmClickListener implements View.OnClickListener {
    final AllSalesTransactions transactions;

    SyncConfirmClickListener(AllSalesTransactions transactions) {
        this.transactions = transactions;
    }

    public final void onClick(View v) {
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
                transactions);
        builder.setMessage("Do you want to sync offline(s) ?")
                .setCancelable(false)
                .setPositiveButton("Yes", new OpenSyncSettingsListener(this))
                .setNegativeButton("No", new SyncCancelListener(this));
        android.app.AlertDialog alert = builder.create();
        alert.show();
    }
}
