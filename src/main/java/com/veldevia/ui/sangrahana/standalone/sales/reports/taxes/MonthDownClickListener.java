package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.view.View;

final class MonthDownClickListener implements
        android.view.View.OnClickListener {

    public final void onClick(View view) {

        // Calendar.MONTH rolled down. January wraps to December without changing the year.
        screen.fromDate.roll(2, -1);
        screen.updateFromDate();
    }

    final TaxOrderAndFilterScreen screen;

    MonthDownClickListener(TaxOrderAndFilterScreen screen1) {

        screen = screen1;
    }
}
