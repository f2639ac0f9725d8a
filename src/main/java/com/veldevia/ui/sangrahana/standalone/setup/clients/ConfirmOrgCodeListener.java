/*
 * Handles the OK button of the import confirmation. It cancels the dialog, then opens
 * OrgCodeAskScreen for a result under request code 3.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

final class ConfirmOrgCodeListener implements DialogInterface.OnClickListener {

    final MenuItemListener menu;

    ConfirmOrgCodeListener(MenuItemListener menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(DialogInterface dialog, final int which) {
        dialog.cancel();
        // menu.menu.screen goes through MenuItemListener and then ClientsMenuClickListener to
        // reach the clients screen.
        final Intent import1 = new Intent(menu.menu.screen, OrgCodeAskScreen.class);
        menu.menu.screen.startActivityForResult(import1, 3);
    }
}
