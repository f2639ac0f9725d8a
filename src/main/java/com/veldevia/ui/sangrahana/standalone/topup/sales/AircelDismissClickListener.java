/*
 * Cancel-button handler for the code-type list dialog built by AircelOrgCodeDialogClickListener;
 * pressing it dismisses that dialog and starts nothing else.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;

final class AircelDismissClickListener implements DialogInterface.OnClickListener {
    final AircelOrgCodeDialogClickListener orgCodeListener;

    AircelDismissClickListener(AircelOrgCodeDialogClickListener orgCodeListener) {
        this.orgCodeListener = orgCodeListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
