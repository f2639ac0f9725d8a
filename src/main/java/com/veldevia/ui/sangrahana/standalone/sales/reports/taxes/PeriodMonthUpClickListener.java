package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.view.View;

final class PeriodMonthUpClickListener implements
        android.view.View.OnClickListener {

    public final void onClick(View view) {

        // Calendar.MONTH on the to-date. December goes up to January of the next year.
        screen.toDate.add(2, 1);
        screen.updateToDate();
    }

    final TaxOrderAndFilterScreen screen;

    PeriodMonthUpClickListener(TaxOrderAndFilterScreen screen) {

        this.screen = screen;
    }
}
