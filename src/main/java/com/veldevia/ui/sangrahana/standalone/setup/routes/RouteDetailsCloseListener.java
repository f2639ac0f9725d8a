/*
 * Click handler that closes the RouteDetails screen it was built for.
 */
package com.veldevia.ui.sangrahana.standalone.setup.routes;

import android.view.View;

final class RouteDetailsCloseListener implements android.view.View.OnClickListener {

    final RouteDetails details;

    public final void onClick(View view) {
        details.finish();
    }

    private RouteDetailsCloseListener(RouteDetails details1) {
        super();
        details = details1;
    }

    /**
     * The byte argument is ignored; this only forwards to the private constructor so package
     * classes can create the listener.
     */
    RouteDetailsCloseListener(RouteDetails details1, byte b) {
        this(details1);
    }
}
