/*
 * Opens OrgCodeAskScreen for a result from RouteSetupOptionScreen with request code 4, unlike the
 * Import Routes dialog path, which uses 6, and the code-3 listener.
 */
package com.veldevia.ui.sangrahana.standalone.setup.routes;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

final class RouteSetupImportOrgCodeListener implements android.view.View.OnClickListener {

    final RouteSetupOptionScreen screen;

    public final void onClick(View view2) {
        screen.startActivityForResult(new Intent(screen, OrgCodeAskScreen.class), 4);
    }

    RouteSetupImportOrgCodeListener(RouteSetupOptionScreen routeScreen) {
        super();
        screen = routeScreen;
    }
}
