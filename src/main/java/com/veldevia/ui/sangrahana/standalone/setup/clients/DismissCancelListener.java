/*
 * Handles the No button of the delete confirmation that MenuItemListener builds. It cancels the
 * dialog, so no OrgCodeAskScreen is started.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.content.DialogInterface;

final class DismissCancelListener implements DialogInterface.OnClickListener {

    final MenuItemListener menu;

    DismissCancelListener(MenuItemListener menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
    }
}
