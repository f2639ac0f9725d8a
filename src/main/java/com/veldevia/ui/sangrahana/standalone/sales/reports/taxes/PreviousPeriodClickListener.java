package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.view.View;

import java.util.Calendar;

final class PreviousPeriodClickListener implements View.OnClickListener {
    final TaxOrderAndFilterScreen screen;

    PreviousPeriodClickListener(TaxOrderAndFilterScreen aScreen) {
        screen = aScreen;
    }

    /**
     * add carries into the year, so stepping back from the first day gives the previous year's last day.
     */
    @Override
    public final void onClick(View button) {
        //move the date back by one day and update it
        screen.fromDate.add(Calendar.DAY_OF_YEAR, -1);

        screen.updateFromDate();
    }
}
