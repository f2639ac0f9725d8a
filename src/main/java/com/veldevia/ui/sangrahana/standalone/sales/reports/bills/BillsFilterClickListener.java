/*
 * Click handler that asks BillsOrderAndFilterScreen to show its managed dialog with id 2, which
 * Activity.showDialog builds through the screen's onCreateDialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.view.View;

final class BillsFilterClickListener implements View.OnClickListener {
    final BillsOrderAndFilterScreen screen;

    BillsFilterClickListener(BillsOrderAndFilterScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        screen.showDialog(2);
    }
}
