/*
 * Dialog button listener that cancels its dialog for any button index, so a cancel listener set on
 * that dialog also runs; the not-installed prompt uses it for its No button.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnClickListener {

    final PrinterShareHandler parent;

    DialogCancelListener(PrinterShareHandler parent) {
        this.parent = parent;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
