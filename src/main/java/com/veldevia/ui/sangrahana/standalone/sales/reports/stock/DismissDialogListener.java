package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.content.DialogInterface;

/**
 * Closes the dialog for any button. The screen reference it holds is never read.
 */
final class DismissDialogListener implements DialogInterface.OnClickListener {
    final CategoryItemsClickListener screen;

    DismissDialogListener(CategoryItemsClickListener screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int pos) {
        dialog.dismiss();
    }
}
