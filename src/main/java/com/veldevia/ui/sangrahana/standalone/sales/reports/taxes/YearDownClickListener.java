/*
 * Moves the filter's from-date back one year and refreshes its display.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.view.View;

final class YearDownClickListener implements
        android.view.View.OnClickListener {

    public final void onClick(View view) {

        // Field 1 is Calendar.YEAR, so 2024 becomes 2023.
        screen.fromDate.roll(1, -1);
        screen.updateFromDate();
    }

    final TaxOrderAndFilterScreen screen;

    YearDownClickListener(TaxOrderAndFilterScreen screen) {

        this.screen = screen;
    }
}
