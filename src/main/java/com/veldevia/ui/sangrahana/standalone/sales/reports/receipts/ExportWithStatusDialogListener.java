/*
 * Neutral button handler for the status export result dialog. Its onClick is empty, so pressing
 * the button just lets the dialog close.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.content.DialogInterface;

final class ExportWithStatusDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
    }

    ExportWithStatusDialogListener(ReportExportWithStatusTask parent)
    {
        super();
        this.parent = parent;
    }

    final ReportExportWithStatusTask parent;
}
