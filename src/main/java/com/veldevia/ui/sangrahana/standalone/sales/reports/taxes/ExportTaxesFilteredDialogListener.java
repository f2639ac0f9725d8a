/*
 * Handles the OK button of the dialog that ExportTaxesFilteredTask shows after saving. Its onClick
 * is empty, so pressing it just closes the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.content.DialogInterface;

final class ExportTaxesFilteredDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    final ExportTaxesFilteredTask task;

    ExportTaxesFilteredDialogListener(ExportTaxesFilteredTask filteredTask)
    {
        task = filteredTask;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
    }
}
