/*
 * No-op OK handler for the dialog shown by RefreshStatusWiseReceiptsTask; AlertDialog already
 * closes itself when one of its buttons is pressed.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.content.DialogInterface;

final class MarkUpClickListener
    implements android.content.DialogInterface.OnClickListener
{

    final RefreshStatusWiseReceiptsTask exportTask;

    MarkUpClickListener(RefreshStatusWiseReceiptsTask exportTask)
    {
        super();
        this.exportTask = exportTask;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
    }
}
