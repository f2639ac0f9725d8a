package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.view.View;

final class PeriodDayDownClickListener implements
        android.view.View.OnClickListener {

    public final void onClick(View view) {

        // DAY_OF_YEAR rolled down. The first day wraps to the last day of the same year.
        screen.toDate.roll(6, -1);
        screen.updateToDate();
    }

    final TaxOrderAndFilterScreen screen;

    PeriodDayDownClickListener(TaxOrderAndFilterScreen screen1) {

        screen = screen1;
    }
}
