/*
 * Empties the search field on the Routes screen when clicked, by setting its text to an empty
 * string.
 */
package com.veldevia.ui.sangrahana.standalone.setup.routes;

import android.view.View;

final class RoutesClearSearchListener implements android.view.View.OnClickListener {

    final Routes routes;

    public final void onClick(View view) {
        routes.searchField.setText("");
    }

    RoutesClearSearchListener(Routes routesScreen) {
        super();
        routes = routesScreen;
    }
}
