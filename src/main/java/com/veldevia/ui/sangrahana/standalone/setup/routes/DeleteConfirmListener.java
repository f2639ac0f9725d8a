/*
 * Handles OK on the delete-all confirmation that RoutesMenuItemListener shows by starting
 * OrgCodeAskScreen from the Routes screen; no data is deleted in this class.
 */
package com.veldevia.ui.sangrahana.standalone.setup.routes;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

final class DeleteConfirmListener implements
        DialogInterface.OnClickListener {
    final RoutesMenuItemListener menuItemListener;

    DeleteConfirmListener(final RoutesMenuItemListener listener) {
        this.menuItemListener = listener;
    }

    public final void onClick(final DialogInterface dialog,
                              final int which) {
        // The outcome returns to the Routes screen's onActivityResult under request code 2; Cancel
        // goes to DeleteCancelListener instead.
        this.menuItemListener.menu.routes
                .startActivityForResult(
                        new Intent(this.menuItemListener.menu.routes,
                                OrgCodeAskScreen.class),
                        2);
    }
}
