/*
 * Handles the Cancel button of the All Sales export menu by dismissing the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.DialogInterface;

final class DismissDialogListener2 implements android.content.DialogInterface.OnClickListener {

    final ExportMenuClickListener menu;

    DismissDialogListener2(ExportMenuClickListener menu)
    {
        this.menu = menu;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
