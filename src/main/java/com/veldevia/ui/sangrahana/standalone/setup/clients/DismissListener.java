/*
 * Handles the Cancel button of the clients menu. It uses dismiss rather than cancel, so any cancel
 * listener on the dialog does not fire.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.content.DialogInterface;

final class DismissListener implements DialogInterface.OnClickListener {

    final ClientsMenuClickListener menuItem;

    DismissListener(ClientsMenuClickListener menuItem) {
        this.menuItem = menuItem;
    }

    @Override
    public final void onClick(DialogInterface dialog, final int which) {
        dialog.dismiss();
    }
}
