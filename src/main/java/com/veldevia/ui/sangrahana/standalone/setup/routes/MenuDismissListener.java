/*
 * Handles Cancel on the routes options menu that RoutesMenuClickListener builds, dismissing the
 * dialog without choosing any action.
 */
package com.veldevia.ui.sangrahana.standalone.setup.routes;

import android.content.DialogInterface;

final class MenuDismissListener implements DialogInterface.OnClickListener {
    final RoutesMenuClickListener menu;

    MenuDismissListener(final RoutesMenuClickListener listener) {
        this.menu = listener;
    }

    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
