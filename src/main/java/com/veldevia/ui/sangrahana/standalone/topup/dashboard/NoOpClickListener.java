/*
 * Ignores a tap on Details in the single-item dialog; a dialog built with setItems still closes
 * itself after an item is tapped.
 */
package com.veldevia.ui.sangrahana.standalone.topup.dashboard;

import android.content.DialogInterface;

final class NoOpClickListener implements android.content.DialogInterface.OnClickListener
{
    final BalanceItemLongClickListener owner;

    NoOpClickListener(BalanceItemLongClickListener owner)
    {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int whichButton)
    {
    }
}
