package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.view.View;

final class PeriodMonthDownClickListener implements
        android.view.View.OnClickListener {

    public final void onClick(View view) {

        // Calendar.MONTH on the to-date. January goes down to December of the previous year.
        screen.toDate.add(2, -1);
        screen.updateToDate();
    }

    final TaxOrderAndFilterScreen screen;

    PeriodMonthDownClickListener(TaxOrderAndFilterScreen screen) {

        this.screen = screen;
    }
}
