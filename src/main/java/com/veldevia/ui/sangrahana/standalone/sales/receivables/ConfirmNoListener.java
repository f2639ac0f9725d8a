/*
 * Does nothing when No is pressed on the single-bill receive confirmation, so the dialog closes
 * and every entered value stays as it was.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;

final class ConfirmNoListener implements DialogInterface.OnClickListener {
    final SalesBillReceiveClickListener parent;

    ConfirmNoListener(SalesBillReceiveClickListener parent) {
	this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
