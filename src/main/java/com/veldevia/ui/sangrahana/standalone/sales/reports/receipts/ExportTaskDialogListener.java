/*
 * OK button handler for the export result dialog. Its onClick does nothing, so pressing OK only
 * closes the dialog, as AlertDialog buttons do.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.content.DialogInterface;

final class ExportTaskDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
    }

    ExportTaskDialogListener(ReportExportTask parent)
    {
        super();
        this.parent = parent;
    }

    final ReportExportTask parent;
}
