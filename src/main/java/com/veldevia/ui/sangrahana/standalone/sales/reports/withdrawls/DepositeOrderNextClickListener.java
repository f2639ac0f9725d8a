/*
 * Leaves the filter screen for one of two report screens, chosen by the type spinner, and hands
 * over the screen's filter data under the FILTER_DATA extra.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.content.Intent;
import android.view.View;

final class DepositeOrderNextClickListener implements View.OnClickListener {
    final DepositeOrderAndFilterScreen screen;

    DepositeOrderNextClickListener(DepositeOrderAndFilterScreen screen, byte unused) {
        this(screen);
    }

    DepositeOrderNextClickListener(DepositeOrderAndFilterScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        // Position 0 opens DepositesListScreen and position 1 opens DateWiseDeposites. Any other
        // value, including the -1 returned when nothing is selected, starts nothing.
        switch (this.screen.typeSpinner.getSelectedItemPosition()) {
            case 0:
                this.screen.startActivity(new Intent(this.screen, DepositesListScreen.class).putExtra("FILTER_DATA", this.screen.filterData));
                return;
            case 1:
                this.screen.startActivity(new Intent(this.screen, DateWiseDeposites.class).putExtra("FILTER_DATA", this.screen.filterData));
                return;
            default:
                return;
        }
    }
}
