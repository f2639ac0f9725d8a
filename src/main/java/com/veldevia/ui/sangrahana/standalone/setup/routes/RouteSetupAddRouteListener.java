/*
 * Opens AddRouteScreen from the route setup screen, adding the extra WHICH SCREEN = 261 and using
 * request code 1 so the setup screen can recognise the returned result.
 */
package com.veldevia.ui.sangrahana.standalone.setup.routes;

import android.content.Intent;
import android.view.View;

final class RouteSetupAddRouteListener implements android.view.View.OnClickListener {

    final RouteSetupOptionScreen screen;

    public final void onClick(View view2) {
        Intent intent = (new Intent(screen, AddRouteScreen.class)).putExtra("WHICH SCREEN", 261);
        screen.startActivityForResult(intent, 1);
    }

    RouteSetupAddRouteListener(RouteSetupOptionScreen routeScreen) {
        super();
        screen = routeScreen;
    }
}
