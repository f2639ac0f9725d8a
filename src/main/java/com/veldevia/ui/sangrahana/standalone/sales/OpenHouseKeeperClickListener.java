/*
 * View click handler that launches HouseKeeper for a result under request code 999, so the sales
 * options screen's onActivityResult receives what that activity returns.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.settings.housekeeping.HouseKeeper;

final class OpenHouseKeeperClickListener implements View.OnClickListener {
    final SalesOptionsScreen screen;

    OpenHouseKeeperClickListener(SalesOptionsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(screen, HouseKeeper.class);
        screen.startActivityForResult(intent, 999);
    }
}
