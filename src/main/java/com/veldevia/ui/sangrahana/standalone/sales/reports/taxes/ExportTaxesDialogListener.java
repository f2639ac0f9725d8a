/*
 * Handles the OK button of the dialog that ExportTaxesTask shows after saving. Its onClick does
 * nothing, so the button only closes the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.content.DialogInterface;

final class ExportTaxesDialogListener implements DialogInterface.OnClickListener
{
    final ExportTaxesTask task;

    ExportTaxesDialogListener(ExportTaxesTask exportTask)
    {
        task = exportTask;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
    }
}
