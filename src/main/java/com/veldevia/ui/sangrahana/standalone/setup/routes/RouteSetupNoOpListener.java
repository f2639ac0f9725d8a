/*
 * Click listener for RouteSetupOptionScreen whose onClick is empty, so clicks on its view have no
 * effect.
 */
package com.veldevia.ui.sangrahana.standalone.setup.routes;

import android.view.View;

final class RouteSetupNoOpListener implements android.view.View.OnClickListener {

    final RouteSetupOptionScreen screen;

    public final void onClick(View view2) {
    }

    RouteSetupNoOpListener(RouteSetupOptionScreen routeScreen) {
        super();
        screen = routeScreen;
    }
}
