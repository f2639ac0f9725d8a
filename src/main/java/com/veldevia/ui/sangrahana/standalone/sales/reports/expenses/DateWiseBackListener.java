package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.content.DialogInterface;

final class DateWiseBackListener
    implements android.content.DialogInterface.OnClickListener
{

    final DateWiseDeleteTask optionsListener;

    DateWiseBackListener(DateWiseDeleteTask datewisedeletetask)
    {
        super();
        optionsListener = datewisedeletetask;
    }

    /**
     * Cancel button: dismisses the options dialog without choosing anything.
     */
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }
}
