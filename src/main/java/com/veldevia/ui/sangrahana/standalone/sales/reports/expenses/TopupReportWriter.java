/*
 * Dialog button handler holding the date-wise expenses activity; it only dismisses its own dialog
 * and changes nothing in the activity.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.content.DialogInterface;

final class TopupReportWriter
    implements android.content.DialogInterface.OnClickListener
{

    final DateWiseExpenses expenses;

    TopupReportWriter(DateWiseExpenses expenses)
    {
        super();
        this.expenses = expenses;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
