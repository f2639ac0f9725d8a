package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.TycoonImageViewer;

/**
 * Handles taps in the help dialog. Only index 0, the "Help" item, does anything.
 */
final class VoucherHelpItemListener implements DialogInterface.OnClickListener {
    VoucherHelpItemListener(VoucherHelpClickListener voucherhelpclicklistener)
    {
        super();
        owner = voucherhelpclicklistener;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        switch(i)
        {
        case 0:
            Intent intent = new Intent(owner.screen, TycoonImageViewer.class);
            int j = 0x7f050029;
            // The resource id goes to TycoonImageViewer under the "ID" extra.
            owner.screen.startActivity(intent.putExtra("ID", j));
            break;
        }
    }

    final VoucherHelpClickListener owner;
}
