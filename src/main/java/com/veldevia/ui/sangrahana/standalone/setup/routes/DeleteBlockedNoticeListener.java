/*
 * Handles OK on the notice RoutesMenuItemListener shows when entries still sit under the route or
 * block; it only cancels the dialog and leaves all data unchanged.
 */
package com.veldevia.ui.sangrahana.standalone.setup.routes;

import android.content.DialogInterface;

/**
 * Listener for OK button on delete route alert dialog
 */
final class DeleteBlockedNoticeListener implements
        DialogInterface.OnClickListener {
    final RoutesMenuItemListener menuItemListener;

    DeleteBlockedNoticeListener(final RoutesMenuItemListener listener) {
        this.menuItemListener = listener;
    }

    public final void onClick(final DialogInterface dialog,
                              final int which) {
        dialog.cancel();
    }
}
