package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.view.View;

final class PeriodDayDownClickListener implements
        android.view.View.OnClickListener {

    public final void onClick(View view) {

        // DAY_OF_YEAR moved down. The first day goes to the last day of the previous year.
        screen.toDate.add(6, -1);
        screen.updateToDate();
    }

    final TaxOrderAndFilterScreen screen;

    PeriodDayDownClickListener(TaxOrderAndFilterScreen screen) {

        this.screen = screen;
    }
}
