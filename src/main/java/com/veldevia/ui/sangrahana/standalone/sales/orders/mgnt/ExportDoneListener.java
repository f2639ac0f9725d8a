/*
 * Handles OK on the export result dialog. The body is empty because an AlertDialog closes itself
 * after a button press.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

import android.content.DialogInterface;

final class ExportDoneListener
    implements android.content.DialogInterface.OnClickListener
{

    public final void onClick(DialogInterface dialog, int which)
    {
    }

    ExportDoneListener(ExportOrdersTask exportorderstask)
    {
        task = exportorderstask;
    }

    final ExportOrdersTask task;
}
