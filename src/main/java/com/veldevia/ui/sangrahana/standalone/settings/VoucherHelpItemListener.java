/*
 * Handles taps in the help dialog's item list. Index 0, the single "Help" item, starts
 * TycoonImageViewer with 0x7f050029 under the "ID" extra, and any other index does nothing. The
 * activity is reached through the owning VoucherHelpClickListener's screen field.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.TycoonImageViewer;

final class VoucherHelpItemListener implements DialogInterface.OnClickListener {
    VoucherHelpItemListener(VoucherHelpClickListener owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        switch(which)
        {
        case 0:
            Intent intent = new Intent(owner.screen, TycoonImageViewer.class);
            owner.screen.startActivity(intent.putExtra("ID", 0x7f050029));
            break;
        }
    }

    final VoucherHelpClickListener owner;
}
