/*
 * Handles the Cancel button of the export options list. Pressing it only closes the dialog, so no
 * export runs and no screen is started.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.content.DialogInterface;

final class ExportOptionCancelListener
    implements android.content.DialogInterface.OnClickListener
{

    final ExportOptionsClickListener listener;

    ExportOptionCancelListener(ExportOptionsClickListener optionsListener)
    {
        listener = optionsListener;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
