/*
 * Cancels the dialog listing messages gathered during a commodity import when its Ok button is
 * pressed.
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.content.DialogInterface;

final class ImportAlertClickListener
    implements DialogInterface.OnClickListener
{

    final ImportCommoditiesTask parent;

    ImportAlertClickListener(ImportCommoditiesTask task)
    {
        parent = task;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}
