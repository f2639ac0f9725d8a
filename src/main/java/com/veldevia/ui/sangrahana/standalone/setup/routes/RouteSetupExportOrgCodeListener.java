/*
 * Opens OrgCodeAskScreen for a result from RouteSetupOptionScreen with request code 3, which
 * separates this reply from requests 4 and 6 made by other listeners here.
 */
package com.veldevia.ui.sangrahana.standalone.setup.routes;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

final class RouteSetupExportOrgCodeListener implements android.view.View.OnClickListener {

    final RouteSetupOptionScreen screen;

    public final void onClick(View view2) {
        screen.startActivityForResult(new Intent(screen, OrgCodeAskScreen.class), 3);
    }

    RouteSetupExportOrgCodeListener(RouteSetupOptionScreen routeScreen) {
        super();
        screen = routeScreen;
    }
}
