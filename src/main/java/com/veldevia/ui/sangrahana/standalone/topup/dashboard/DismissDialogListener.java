/*
 * Dismisses the Details and Delete long-click dialog when Cancel is pressed, holding the
 * long-click listener that built that dialog.
 */
package com.veldevia.ui.sangrahana.standalone.topup.dashboard;

import android.content.DialogInterface;

final class DismissDialogListener implements android.content.DialogInterface.OnClickListener
{
    final BalanceItemLongClickListener owner;

    DismissDialogListener(BalanceItemLongClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton)
    {
        dialog.dismiss();
    }
}
