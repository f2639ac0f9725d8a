/*
 * Handles Cancel on the delete-all confirmation from RoutesMenuItemListener; it only cancels the
 * dialog, so no OrgCodeAskScreen is started and nothing is deleted.
 */
package com.veldevia.ui.sangrahana.standalone.setup.routes;

import android.content.DialogInterface;

/**
 * Listener for Cancel button on delete all routes alert dialog
 */
final class DeleteCancelListener implements
        DialogInterface.OnClickListener {
    final RoutesMenuItemListener menuItemListener;

    DeleteCancelListener(final RoutesMenuItemListener listener) {
        this.menuItemListener = listener;
    }

    public final void onClick(final DialogInterface dialog,
                              final int which) {
        dialog.cancel();
    }
}
