/*
 * Opens dialog 1, the commodity multi-choice list, on a click of the commodity button; the id must
 * match its case in onCreateDialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.view.View;

final class ShowCommodityDialogListener implements View.OnClickListener {

    final StockOrderAndFilterScreen screen;

    ShowCommodityDialogListener(StockOrderAndFilterScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        screen.showDialog(1);
    }
}
