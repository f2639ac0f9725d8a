/*
 * OK handler for the share result dialog. Its onClick is empty, so pressing OK just closes the
 * dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.content.DialogInterface;

final class ShareTaskDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
    }

    ShareTaskDialogListener(ReportShareTask parent)
    {
        super();
        this.parent = parent;
    }

    final ReportShareTask parent;
}
