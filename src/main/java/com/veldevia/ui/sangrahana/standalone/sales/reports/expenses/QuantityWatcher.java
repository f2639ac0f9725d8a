package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.content.DialogInterface;

final class QuantityWatcher
    implements android.content.DialogInterface.OnClickListener
{

    final StatusWiseMoreListener optionsListener;

    QuantityWatcher(StatusWiseMoreListener statuswisemorelistener)
    {
        super();
        optionsListener = statuswisemorelistener;
    }

    /**
     * Cancel button: closes the options dialog without choosing an option.
     */
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }
}
