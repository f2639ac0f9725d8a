package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.view.View;

import java.util.Calendar;

final class PreviousPeriodClickListener implements View.OnClickListener {
    final TaxOrderAndFilterScreen screen;

    PreviousPeriodClickListener(TaxOrderAndFilterScreen aScreen) {
        screen = aScreen;
    }

    /**
     * roll keeps the year, so stepping back from the first day wraps to the year's last day.
     */
    @Override
    public final void onClick(View button) {
        //roll the date back by one day and update it
        screen.fromDate.roll(Calendar.DAY_OF_YEAR, -1);

        screen.updateFromDate();
    }
}
