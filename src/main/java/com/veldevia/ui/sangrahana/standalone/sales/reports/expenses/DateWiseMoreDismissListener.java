/*
 * No-op OK handler for the dialog shown by DateWiseMoreListener; AlertDialog already closes itself
 * when one of its buttons is pressed.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.content.DialogInterface;

final class DateWiseMoreDismissListener
    implements android.content.DialogInterface.OnClickListener
{

    final DateWiseMoreListener exportTask;

    DateWiseMoreDismissListener(DateWiseMoreListener exportTask)
    {
        super();
        this.exportTask = exportTask;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
    }
}
