/*
 * Opens the Routes list from the route setup screen with startActivity, so no result comes back,
 * unlike the listeners here that pass request codes.
 */
package com.veldevia.ui.sangrahana.standalone.setup.routes;

import android.content.Intent;
import android.view.View;

final class RouteSetupViewRoutesListener implements android.view.View.OnClickListener {

    final RouteSetupOptionScreen screen;

    public final void onClick(View view2) {
        Intent intent = new Intent(screen, Routes.class);
        screen.startActivity(intent);
    }

    RouteSetupViewRoutesListener(RouteSetupOptionScreen routeScreen) {
        super();
        screen = routeScreen;
    }
}
