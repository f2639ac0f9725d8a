/*
 * Click handler that closes RouteSetupOptionScreen.
 */
package com.veldevia.ui.sangrahana.standalone.setup.routes;

import android.view.View;

final class RouteSetupCloseListener implements android.view.View.OnClickListener {

    final RouteSetupOptionScreen screen;

    public final void onClick(View view) {
        screen.finish();
    }

    private RouteSetupCloseListener(RouteSetupOptionScreen setupScreen) {
        super();
        screen = setupScreen;
    }

    /**
     * The byte argument is ignored; this only forwards to the private constructor so package
     * classes can create the listener.
     */
    RouteSetupCloseListener(RouteSetupOptionScreen setupScreen, byte b) {
        this(setupScreen);
    }
}
