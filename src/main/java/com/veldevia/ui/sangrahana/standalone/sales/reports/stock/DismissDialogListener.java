package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.content.DialogInterface;

/**
 * Closes the dialog for any button. The menuListener reference it holds is never read.
 */
final class DismissDialogListener implements DialogInterface.OnClickListener {
    final CategoryItemsClickListener menuListener;

    DismissDialogListener(CategoryItemsClickListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
