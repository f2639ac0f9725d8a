/*
 * Handles the Cancel button of the import confirmation dialog that MenuItemListener builds,
 * cancelling the dialog so no import screen is started.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnClickListener {

    final MenuItemListener menu;

    CancelListener(MenuItemListener menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
    }
}
