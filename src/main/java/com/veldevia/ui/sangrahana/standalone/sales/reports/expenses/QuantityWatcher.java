/*
 * Cancel-button handler for the status-wise options dialog built by StatusWiseMoreListener; it
 * only dismisses the dialog and starts no screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.content.DialogInterface;

final class QuantityWatcher
    implements android.content.DialogInterface.OnClickListener
{

    final StatusWiseMoreListener optionsListener;

    QuantityWatcher(StatusWiseMoreListener optionsListener)
    {
        super();
        this.optionsListener = optionsListener;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
