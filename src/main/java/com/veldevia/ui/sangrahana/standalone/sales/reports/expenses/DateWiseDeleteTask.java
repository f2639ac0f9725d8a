/*
 * Click handler for a view in the date-wise expenses activity. It opens an options dialog titled
 * with the activity's title and lists a string-array resource. Tapping an item goes to
 * BackClickListener5, and Cancel goes to DateWiseBackListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.app.AlertDialog;
import android.view.View;

final class DateWiseDeleteTask
    implements android.view.View.OnClickListener
{

    final DateWiseExpenses expenses;

    private DateWiseDeleteTask(DateWiseExpenses expenses)
    {
        super();
        this.expenses = expenses;
    }

    DateWiseDeleteTask(DateWiseExpenses expenses, byte unused)
    {
        this(expenses);
    }

    public final void onClick(View view)
    {
        // A new dialog is built on every click. The array's order has to match the indexes 0 to 3
        // that BackClickListener5 switches on.
        String options[] = expenses.getResources().getStringArray(0x7f08002b);
        AlertDialog.Builder builder = new AlertDialog.Builder(expenses);
        builder.setTitle(expenses.getTitle().toString());
        builder.setItems(options, new BackClickListener5(this));
        builder.setNegativeButton("Cancel", new DateWiseBackListener(this));
        builder.show();
    }
}
