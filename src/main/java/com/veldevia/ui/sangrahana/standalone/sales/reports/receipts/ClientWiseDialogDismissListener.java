/*
 * Dialog button handler for the client-wise receipts screen. It only dismisses the dialog it is
 * attached to, and it never reads the screen it holds.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.content.DialogInterface;

final class ClientWiseDialogDismissListener implements DialogInterface.OnClickListener  {
    final ClientWiseReceipts screen;

    ClientWiseDialogDismissListener(ClientWiseReceipts screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
