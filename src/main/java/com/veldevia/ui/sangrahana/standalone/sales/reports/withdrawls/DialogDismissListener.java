/*
 * Dialog button listener that dismisses its dialog for any button index; the receipt options
 * dialog uses it for its Cancel button.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnClickListener {

    final ReceiptOptionsListener parent;

    DialogDismissListener(ReceiptOptionsListener parent) {
        this.parent = parent;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
