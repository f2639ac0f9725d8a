package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.view.View;

import java.util.Calendar;

final class NextPeriodClickListener implements View.OnClickListener {
    final TaxOrderAndFilterScreen screen;

    NextPeriodClickListener(TaxOrderAndFilterScreen aScreen) {
        screen = aScreen;
    }

    /**
     * roll keeps the year, so stepping past the year's last day wraps back to its first day.
     */
    @Override
    public final void onClick(View button) {
        //roll the date forward by one day and update it
        screen.fromDate.roll(Calendar.DAY_OF_YEAR, 1);

        screen.updateFromDate();
    }
}
