package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.app.AlertDialog;
import android.view.View;

final class DateWiseDeleteTask
    implements android.view.View.OnClickListener
{

    final DateWiseExpenses expenses;

    private DateWiseDeleteTask(DateWiseExpenses datewiseexpenses)
    {
        super();
        expenses = datewiseexpenses;
    }

    DateWiseDeleteTask(DateWiseExpenses datewiseexpenses, byte byte0)
    {
        this(datewiseexpenses);
    }

    /**
     * Item order in the string array must match cases 0 to 3 in BackClickListener5. Cancel just
     * dismisses the dialog.
     */
    public final void onClick(View view)
    {
        String as[] = expenses.getResources().getStringArray(0x7f08002b);
        AlertDialog.Builder builder = new AlertDialog.Builder(expenses);
        builder.setTitle(expenses.getTitle().toString());
        builder.setItems(as, new BackClickListener5(this));
        builder.setNegativeButton("Cancel", new DateWiseBackListener(this));
        builder.show();
    }
}
