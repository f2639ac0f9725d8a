/*
 * Cancel-button handler for the date-wise options dialog built by DateWiseDeleteTask; it only
 * dismisses the dialog and starts no screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.content.DialogInterface;

final class DateWiseBackListener
    implements android.content.DialogInterface.OnClickListener
{

    final DateWiseDeleteTask optionsListener;

    DateWiseBackListener(DateWiseDeleteTask optionsListener)
    {
        super();
        this.optionsListener = optionsListener;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
