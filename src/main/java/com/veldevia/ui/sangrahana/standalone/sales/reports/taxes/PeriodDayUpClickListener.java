package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.view.View;

final class PeriodDayUpClickListener implements
        android.view.View.OnClickListener {

    public final void onClick(View view) {

        // Field 6 is Calendar.DAY_OF_YEAR. Rolling past the last day wraps to the first day of the
        // same year.
        screen.toDate.roll(6, 1);
        screen.updateToDate();
    }

    final TaxOrderAndFilterScreen screen;

    PeriodDayUpClickListener(TaxOrderAndFilterScreen screen1) {

        screen = screen1;
    }
}
