/*
 * Handles the Yes button of the delete confirmation from MenuItemListener by opening
 * OrgCodeAskScreen for a result under request code 2.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

final class OrgCodeRequestListener implements DialogInterface.OnClickListener {

    final MenuItemListener menu;

    OrgCodeRequestListener(MenuItemListener menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        // menu.menu.screen goes through MenuItemListener and ClientsMenuClickListener to reach the
        // clients screen.
        final Intent intent = new Intent(menu.menu.screen, OrgCodeAskScreen.class);
        menu.menu.screen.startActivityForResult(intent, 2);
    }
}
