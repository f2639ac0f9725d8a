/*
 * Handles the one-item menu built by RoutesItemLongClickListener when isOptionOneEnabled is true.
 * Index 0, Details, opens RouteDetails, and any other index does nothing.
 */
package com.veldevia.ui.sangrahana.standalone.setup.routes;

import android.content.DialogInterface;
import android.content.Intent;

final class RoutesDetailsDialogListener implements android.content.DialogInterface.OnClickListener {

    final RoutesItemLongClickListener owner;

    public final void onClick(DialogInterface dialog, int index) {
        switch(index) {
            case 0:
                Intent intent = new Intent(owner.routes,RouteDetails.class);
                // The id comes from selectedRouteId, which the long-click handler set just before
                // it showed this menu.
                intent.putExtra("ROUTE_ID", owner.routes.selectedRouteId);
                owner.routes.startActivity(intent);
                break;
            default:
                break;
        }
    }

    RoutesDetailsDialogListener(RoutesItemLongClickListener routes) {
        super();
        owner = routes;
    }
}
