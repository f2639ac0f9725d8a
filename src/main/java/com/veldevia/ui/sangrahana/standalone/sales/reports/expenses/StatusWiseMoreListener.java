/*
 * Click handler for a view in the status-wise expenses activity. It opens an options dialog titled
 * with the activity's title and lists a string-array resource. Tapping an item goes to
 * BulkCheckListener, and Cancel goes to QuantityWatcher.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.app.AlertDialog;
import android.view.View;

final class StatusWiseMoreListener
    implements android.view.View.OnClickListener
{

    final StatusWiseExpenses expenses;

    StatusWiseMoreListener(StatusWiseExpenses expenses)
    {
        super();
        this.expenses = expenses;
    }

    StatusWiseMoreListener(StatusWiseExpenses expenses, byte unused)
    {
        this(expenses);
    }

    public final void onClick(View view)
    {
        // A new dialog is built on every click. The array's order has to match the indexes 0 to 3
        // that BulkCheckListener switches on.
        String options[] = expenses.getResources().getStringArray(0x7f08002b);
        AlertDialog.Builder builder = new AlertDialog.Builder(expenses);
        builder.setTitle(expenses.getTitle().toString());
        builder.setItems(options, new BulkCheckListener(this));
        builder.setNegativeButton("Cancel", new QuantityWatcher(this));
        builder.show();
    }
}
