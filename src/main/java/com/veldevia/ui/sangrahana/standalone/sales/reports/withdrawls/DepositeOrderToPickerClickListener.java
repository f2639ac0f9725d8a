/*
 * Opens the end-date picker by calling showDialog with id 6 on the filter screen, which creates
 * and shows the dialog kept under that id.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.view.View;

final class DepositeOrderToPickerClickListener implements View.OnClickListener {
    final DepositeOrderAndFilterScreen screen;

    DepositeOrderToPickerClickListener(DepositeOrderAndFilterScreen depositeOrderAndFilterScreen) {
        this.screen = depositeOrderAndFilterScreen;
    }

    @Override
    public final void onClick(View v) {
        this.screen.showDialog(6);
    }
}
