package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;

/**
 * Cancel button of the Aircel code-type picker. It closes the dialog and starts nothing.
 */
final class AircelDismissClickListener implements DialogInterface.OnClickListener {
    final AircelOrgCodeDialogClickListener orgCodeListener;

    AircelDismissClickListener(AircelOrgCodeDialogClickListener paramAircelOrgCodeDialogClickListener) {
        orgCodeListener = paramAircelOrgCodeDialogClickListener;
    }

    @Override
    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        paramDialogInterface.dismiss();
    }
}
