/*
 * Negative-button listener for the install prompt built by PrinterShareHandler; pressing it
 * cancels the dialog, which also fires any cancel listener set on it.
 */
package com.veldevia.ui.sangrahana.standalone.expenses;

import android.content.DialogInterface;

final class CancelDialogListener implements DialogInterface.OnClickListener {
    final PrinterShareHandler owner;

    CancelDialogListener(PrinterShareHandler printerShareHandler) {
        this.owner = printerShareHandler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
