/*
 * Cancel-button handler for the code-type list dialog opened by
 * VodafoneOrgCodeDialogClickListener; pressing it dismisses that dialog and starts nothing else.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;

final class VodafoneDismissClickListener implements DialogInterface.OnClickListener {
    final VodafoneOrgCodeDialogClickListener orgCodeListener;

    VodafoneDismissClickListener(VodafoneOrgCodeDialogClickListener orgCodeListener) {
        this.orgCodeListener = orgCodeListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
