/*
 * Dismisses the Details-only long-click dialog when its Cancel button is pressed, holding the
 * long-click listener that built that dialog.
 */
package com.veldevia.ui.sangrahana.standalone.topup.dashboard;

import android.content.DialogInterface;

final class CloseDialogListener implements android.content.DialogInterface.OnClickListener
{
    final BalanceItemLongClickListener owner;

    CloseDialogListener(BalanceItemLongClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton)
    {
        dialog.dismiss();
    }
}
