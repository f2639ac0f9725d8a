/*
 * Dialog button listener that only dismisses its dialog; it holds the ExportOptionsClickListener
 * that created it but never calls it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;

final class DismissDialogListener implements android.content.DialogInterface.OnClickListener {

    final ExportOptionsClickListener parent;

    DismissDialogListener(ExportOptionsClickListener parent)
    {
        this.parent = parent;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
