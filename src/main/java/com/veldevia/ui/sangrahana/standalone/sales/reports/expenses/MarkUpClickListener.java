package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.content.DialogInterface;

final class MarkUpClickListener
    implements android.content.DialogInterface.OnClickListener
{

    final RefreshStatusWiseReceiptsTask exportTask;

    MarkUpClickListener(RefreshStatusWiseReceiptsTask refreshstatuswisereceiptstask)
    {
        super();
        exportTask = refreshstatuswisereceiptstask;
    }

    /**
     * AlertDialog dismisses itself after a button click, so this handler has no work left.
     */
    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
