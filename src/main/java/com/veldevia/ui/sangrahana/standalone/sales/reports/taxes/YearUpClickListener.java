/*
 * Moves the filter's from-date forward one year and refreshes its display.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.view.View;

final class YearUpClickListener implements
        android.view.View.OnClickListener {

    public final void onClick(View view) {

        // Field 1 is Calendar.YEAR, so 2024 becomes 2025.
        screen.fromDate.roll(1, 1);
        screen.updateFromDate();
    }

    final TaxOrderAndFilterScreen screen;

    YearUpClickListener(TaxOrderAndFilterScreen screen) {

        this.screen = screen;
    }
}
