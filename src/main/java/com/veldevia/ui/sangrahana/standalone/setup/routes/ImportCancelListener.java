/*
 * Handles Cancel on the import prompt from RoutesMenuItemListener; cancelling the dialog means
 * ImportConfirmListener never starts OrgCodeAskScreen with request code 3.
 */
package com.veldevia.ui.sangrahana.standalone.setup.routes;

import android.content.DialogInterface;

/**
 * Listener for Cancel button on import routes xls alert dialog
 */
final class ImportCancelListener implements
        DialogInterface.OnClickListener {
    final RoutesMenuItemListener menuItemListener;

    ImportCancelListener(final RoutesMenuItemListener listener) {
        this.menuItemListener = listener;
    }

    public final void onClick(final DialogInterface dialog,
                              final int which) {
        dialog.cancel();
    }
}
