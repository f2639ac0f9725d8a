package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.DialogInterface;

/**
 * The Cancel button only dismisses the dialog. The voucher settings screen stays open.
 */
final class VoucherHelpCancelListener implements DialogInterface.OnClickListener {
    VoucherHelpCancelListener(VoucherHelpClickListener voucherhelpclicklistener)
    {
        super();
        owner = voucherhelpclicklistener;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }

    final VoucherHelpClickListener owner;
}
