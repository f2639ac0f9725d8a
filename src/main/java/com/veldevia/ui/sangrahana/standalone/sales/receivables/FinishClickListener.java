/*
 * Dialog button listener that finishes SalesBillSubmit, closing that screen when the dialog's
 * button is pressed.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;

final class FinishClickListener implements android.content.DialogInterface.OnClickListener {

    final SalesBillSubmit activity;

    FinishClickListener(SalesBillSubmit activity)
    {
        this.activity = activity;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        activity.finish();
    }
}
