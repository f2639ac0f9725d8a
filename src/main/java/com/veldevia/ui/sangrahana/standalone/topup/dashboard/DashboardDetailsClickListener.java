/*
 * Starts the dashboard details screen with the start millis, end millis and selected position as
 * the FROM_DATE, TO_DATE and POSITION extras, then finishes the selection screen so it leaves the
 * back stack.
 */
package com.veldevia.ui.sangrahana.standalone.topup.dashboard;

import android.content.Intent;
import android.view.View;

final class DashboardDetailsClickListener implements View.OnClickListener {

    final DashboardDateSelection screen;

    DashboardDetailsClickListener(DashboardDateSelection screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        Intent intent = new Intent(screen, DashboardDetailsScreen.class);

        intent.putExtra("FROM_DATE", screen.startOfDayMillis);
        intent.putExtra("TO_DATE", screen.endOfDayMillis);
        intent.putExtra("POSITION", screen.selectedPosition);
        screen.startActivity(intent);
        screen.finish();
    }

}
