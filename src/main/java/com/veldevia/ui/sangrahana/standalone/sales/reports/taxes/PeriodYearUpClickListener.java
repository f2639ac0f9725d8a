/*
 * Moves the filter's to-date forward one year and refreshes its display.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.view.View;

final class PeriodYearUpClickListener implements
        android.view.View.OnClickListener {

    public final void onClick(View view) {

        // Field 1 is Calendar.YEAR, so 2024 becomes 2025.
        screen.toDate.roll(1, 1);
        screen.updateToDate();
    }

    final TaxOrderAndFilterScreen screen;

    PeriodYearUpClickListener(TaxOrderAndFilterScreen screen) {

        this.screen = screen;
    }
}
