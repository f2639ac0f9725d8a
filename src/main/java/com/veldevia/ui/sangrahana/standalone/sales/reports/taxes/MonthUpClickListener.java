package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.view.View;

final class MonthUpClickListener implements
        android.view.View.OnClickListener {

    public final void onClick(View view) {

        // Field 2 is Calendar.MONTH. add carries into the year, so going up from December gives
        // January of the next year.
        screen.fromDate.add(2, 1);
        screen.updateFromDate();
    }

    final TaxOrderAndFilterScreen screen;

    MonthUpClickListener(TaxOrderAndFilterScreen screen) {

        this.screen = screen;
    }
}
