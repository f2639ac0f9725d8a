package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.view.View;

final class MonthDownClickListener implements
        android.view.View.OnClickListener {

    public final void onClick(View view) {

        // Calendar.MONTH moved down. January goes to December of the previous year.
        screen.fromDate.add(2, -1);
        screen.updateFromDate();
    }

    final TaxOrderAndFilterScreen screen;

    MonthDownClickListener(TaxOrderAndFilterScreen screen) {

        this.screen = screen;
    }
}
