/*
 * Cancels the dialog that tells the user where the commodity export file was written, once OK is
 * pressed.
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.content.DialogInterface;

final class ExportAlertClickListener
    implements DialogInterface.OnClickListener
{

    final ExportCommoditiesTask parent;

    ExportAlertClickListener(ExportCommoditiesTask task)
    {
        parent = task;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}
