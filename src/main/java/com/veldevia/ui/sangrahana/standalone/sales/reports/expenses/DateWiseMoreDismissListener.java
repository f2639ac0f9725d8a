package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.content.DialogInterface;

final class DateWiseMoreDismissListener
    implements android.content.DialogInterface.OnClickListener
{

    final DateWiseMoreListener exportTask;

    DateWiseMoreDismissListener(DateWiseMoreListener datewisemorelistener)
    {
        super();
        exportTask = datewisemorelistener;
    }

    /**
     * Nothing to do, since AlertDialog closes itself after the click.
     */
    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
