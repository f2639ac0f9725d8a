/*
 * Handles Yes on the route delete prompt built by RoutesItemActionListener by opening
 * OrgCodeAskScreen from the Routes screen. Nothing is deleted in this class; the reply reaches the
 * Routes screen under request code 5.
 */
package com.veldevia.ui.sangrahana.standalone.setup.routes;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

final class RoutesDeleteConfirmListener implements android.content.DialogInterface.OnClickListener {

    final RoutesItemActionListener owner;

    public final void onClick(DialogInterface dialog, int which)
    {
        owner.owner.routes.startActivityForResult(new Intent(owner.owner.routes,OrgCodeAskScreen.class), 5);
    }

    RoutesDeleteConfirmListener(RoutesItemActionListener actionListener) {
        super();
        owner = actionListener;
    }
}
