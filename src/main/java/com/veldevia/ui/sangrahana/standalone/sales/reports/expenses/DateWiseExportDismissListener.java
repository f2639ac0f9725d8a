package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.content.DialogInterface;

final class DateWiseExportDismissListener
    implements android.content.DialogInterface.OnClickListener
{

    final DateWiseExportTask exportTask;

    DateWiseExportDismissListener(DateWiseExportTask datewiseexporttask)
    {
        super();
        exportTask = datewiseexporttask;
    }

    /**
     * No work here; AlertDialog dismisses itself after a button click.
     */
    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
