/*
 * Opens an "Actions" dialog listing four operations; the chosen index goes to
 * ActionItemClickListener, and Cancel only dismisses the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.view.View;

final class ActionsClickListener implements android.view.View.OnClickListener {

    final DateWiseAllSalesTransactions activity;

    ActionsClickListener(DateWiseAllSalesTransactions activity) {
        this.activity = activity;
    }

    /**
     * The byte argument is ignored; this overload builds the same listener as the one-argument
     * constructor.
     */
    ActionsClickListener(DateWiseAllSalesTransactions activity, byte marker) {
        this(activity);
    }

    public final void onClick(View view)
    {
        // This item order is what ActionItemClickListener switches on, so reordering or inserting
        // entries would run the wrong action.
        String[] items = {
            "Export", "Mail", "Print XLS", "Print(Tycoon Printer)"
        };
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity);
        builder.setTitle("Actions");
        builder.setItems(items, new ActionItemClickListener(this));
        builder.setNegativeButton("Cancel", new DismissClickListener(this));
        builder.show();
    }

}
