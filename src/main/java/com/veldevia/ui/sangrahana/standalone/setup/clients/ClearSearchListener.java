/*
 * Click handler that sets the route screen's search box to the empty string, clearing whatever
 * filter text was typed.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.view.View;

final class ClearSearchListener implements View.OnClickListener {
    final ClientsByRoute route;

    ClearSearchListener(ClientsByRoute route) {
        super();
        this.route = route;
    }

    public final void onClick(View view) {
        this.route.searchBox.setText("");
    }
}
