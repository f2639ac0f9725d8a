/*
 * Cancel-button handler for the dialog built by VoucherHelpClickListener. It dismisses the dialog,
 * which, unlike cancel(), does not fire a cancel listener.
 */
package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.DialogInterface;

final class VoucherHelpCancelListener implements DialogInterface.OnClickListener {
    VoucherHelpCancelListener(VoucherHelpClickListener owner)
    {
        super();
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }

    final VoucherHelpClickListener owner;
}
