/*
 * Handles the No answer of the clear-bill confirmation; the bill is left unchanged and the dialog
 * closes on the button press.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.DialogInterface;

/**
 * Cancel action, do nothing
 */
final class ClearBillCancelListener implements DialogInterface.OnClickListener
{

    final OptionsItemListener parent;

    ClearBillCancelListener(OptionsItemListener parent)
    {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // do nothing. Cancel action
    }

}
