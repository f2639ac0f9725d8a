/*
 * Handles Cancel on the date-wise export menu by dismissing it, so no code-entry screen opens and
 * no request code is sent.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

import android.content.DialogInterface;

final class DateWiseExportDismissListener
    implements android.content.DialogInterface.OnClickListener
{

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }

    DateWiseExportDismissListener(DateWiseExportClickListener datewiseexportclicklistener)
    {
        exportMenu = datewiseexportclicklistener;
    }

    final DateWiseExportClickListener exportMenu;
}
