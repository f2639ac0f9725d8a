/*
 * Empties the search box of the clients screen when the bound view is clicked.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.view.View;

final class ClearTextClickListener implements View.OnClickListener {

    final TycoonClientsScreen screen;

    ClearTextClickListener(TycoonClientsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        screen.searchBox.setText("");
    }
}
