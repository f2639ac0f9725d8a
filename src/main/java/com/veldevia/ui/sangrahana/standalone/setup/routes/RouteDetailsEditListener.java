/*
 * Click handler on RouteDetails that opens RouteEditScreen for the route being shown.
 */
package com.veldevia.ui.sangrahana.standalone.setup.routes;

import android.content.Intent;
import android.view.View;

final class RouteDetailsEditListener implements android.view.View.OnClickListener {

    final RouteDetails details;

    public final void onClick(View view) {
        Intent intent = new Intent(details,RouteEditScreen.class);
        // The id is read from details.routeId when the click happens and travels in the ROUTE_ID
        // extra.
        intent.putExtra("ROUTE_ID", details.routeId);
        details.startActivity(intent);
    }

    private RouteDetailsEditListener(RouteDetails details1) {
        super();
        details = details1;
    }

    /**
     * The byte argument is ignored; this only forwards to the private constructor.
     */
    RouteDetailsEditListener(RouteDetails details1, byte b) {
        this(details1);
    }
}
