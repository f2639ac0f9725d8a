/*
 * Cancels the delete confirmation when No is pressed; unlike dismiss, cancel also fires any cancel
 * listener set on the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.topup.dashboard;

import android.content.DialogInterface;

final class CancelDialogListener implements android.content.DialogInterface.OnClickListener
{
    final ItemOptionListener owner;

    CancelDialogListener(ItemOptionListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton)
    {
        dialog.cancel();
    }
}
