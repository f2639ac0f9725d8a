/*
 * Closes a dialog by cancelling it on any button press, which also fires the dialog's cancel
 * listener if one is set.
 */
package com.veldevia.ui.sangrahana.standalone.common;

import android.content.DialogInterface;

final class CancelDialogListener2
    implements android.content.DialogInterface.OnClickListener
{

    CancelDialogListener2(AgentCodeSetScreen screen)
    {
        this.screen = screen;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }

    final AgentCodeSetScreen screen;
}
