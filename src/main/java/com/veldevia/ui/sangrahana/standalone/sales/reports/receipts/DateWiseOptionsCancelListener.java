/*
 * Cancel handler for the date-wise options dialog: it dismisses the dialog, and keeps the options
 * listener that built it as parent.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.content.DialogInterface;

final class DateWiseOptionsCancelListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }

    DateWiseOptionsCancelListener(DateWiseOptionsClickListener parent)
    {
        super();
        this.parent = parent;
    }

    final DateWiseOptionsClickListener parent;
}
