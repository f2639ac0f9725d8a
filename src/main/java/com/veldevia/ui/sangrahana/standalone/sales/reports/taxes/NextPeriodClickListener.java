package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.view.View;

import java.util.Calendar;

final class NextPeriodClickListener implements View.OnClickListener {
    final TaxOrderAndFilterScreen screen;

    NextPeriodClickListener(TaxOrderAndFilterScreen aScreen) {
        screen = aScreen;
    }

    /**
     * add carries into the year, so stepping past the year's last day gives the next year's first day.
     */
    @Override
    public final void onClick(View button) {
        //move the date forward by one day and update it
        screen.fromDate.add(Calendar.DAY_OF_YEAR, 1);

        screen.updateFromDate();
    }
}
