/*
 * Handles the OK button of the dialog that ExportTaxesAndShareTask shows. Its onClick is empty, so
 * pressing it only closes the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.content.DialogInterface;

final class ExportTaxesShareDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    final ExportTaxesAndShareTask task;

    ExportTaxesShareDialogListener(ExportTaxesAndShareTask shareTask)
    {
        task = shareTask;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
    }
}
