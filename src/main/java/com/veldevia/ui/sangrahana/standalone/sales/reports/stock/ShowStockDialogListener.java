/*
 * Opens dialog 2, the three-row stock position list; changing this id needs the same change in
 * onCreateDialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.view.View;

final class ShowStockDialogListener implements View.OnClickListener {
    final StockOrderAndFilterScreen screen;

    ShowStockDialogListener(StockOrderAndFilterScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        screen.showDialog(2);
    }
}
