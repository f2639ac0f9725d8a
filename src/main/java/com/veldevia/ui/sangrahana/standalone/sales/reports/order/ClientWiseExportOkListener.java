/*
 * Handles the OK button of the alert shown after a client-wise export; the click does nothing, and
 * the dialog closes through AlertDialog's default button handling.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;

final class ClientWiseExportOkListener implements DialogInterface.OnClickListener
{
    final ClientWiseOrdersExportTask task;
    
    ClientWiseExportOkListener(ClientWiseOrdersExportTask task)
    {
        this.task = task;
    }

    public final void onClick(DialogInterface dialogInterface, int i)
    {

    }
}
