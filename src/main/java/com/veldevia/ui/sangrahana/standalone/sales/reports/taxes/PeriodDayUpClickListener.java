package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.view.View;

final class PeriodDayUpClickListener implements
        android.view.View.OnClickListener {

    public final void onClick(View view) {

        // Field 6 is Calendar.DAY_OF_YEAR. Going past the last day gives the first day of the
        // next year.
        screen.toDate.add(6, 1);
        screen.updateToDate();
    }

    final TaxOrderAndFilterScreen screen;

    PeriodDayUpClickListener(TaxOrderAndFilterScreen screen) {

        this.screen = screen;
    }
}
