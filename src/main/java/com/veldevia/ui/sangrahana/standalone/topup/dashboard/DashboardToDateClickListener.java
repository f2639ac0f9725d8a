/*
 * A click asks the dashboard selection screen to show its managed dialog with id 1 through
 * Activity.showDialog.
 */
package com.veldevia.ui.sangrahana.standalone.topup.dashboard;

import android.view.View;

final class DashboardToDateClickListener implements View.OnClickListener {

    final DashboardDateSelection screen;

    DashboardToDateClickListener(DashboardDateSelection screen) {
        this.screen = screen;
    }


    @Override
    public final void onClick(View v) {
        screen.showDialog(1);
    }
}
