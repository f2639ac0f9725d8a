/*
 * Handles "No,not now" on the install prompt from PrinterShareHandler by cancelling the dialog.
 * The owner field is not read, and no intent is started.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

import android.content.DialogInterface;

final class CancelPrinterShareListener implements DialogInterface.OnClickListener {

    final PrinterShareHandler owner;

    CancelPrinterShareListener(PrinterShareHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        dialog.cancel();

    }
}
