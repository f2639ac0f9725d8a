/*
 * Click handler that closes RouteEditScreen; it saves nothing itself, so unsaved edits go with the
 * screen.
 */
package com.veldevia.ui.sangrahana.standalone.setup.routes;

import android.view.View;

final class RouteEditCloseListener implements android.view.View.OnClickListener {

    final RouteEditScreen screen;

    public final void onClick(View view) {
        screen.finish();
    }

    RouteEditCloseListener(RouteEditScreen editScreen) {
        super();
        screen = editScreen;
    }
}
