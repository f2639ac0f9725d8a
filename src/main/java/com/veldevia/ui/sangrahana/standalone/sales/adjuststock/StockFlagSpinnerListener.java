/*
 * Switches the stock and price list between ordinary and promo items when the spinner selection
 * changes. It sets the screen's isPromoItem text flag before calling the matching reload, so the
 * flag already holds the new value when the reload runs.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.view.View;
import android.widget.AdapterView;

final class StockFlagSpinnerListener implements AdapterView.OnItemSelectedListener {
    final AdjustAllStockAndPrice screen;

    StockFlagSpinnerListener(AdjustAllStockAndPrice adjustAllStockAndPrice) {
        this.screen = adjustAllStockAndPrice;
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
        // Only positions 0 and 1 act; any other selection leaves the list and flag untouched, as
        // does clearing the selection.
        switch (position) {
            case 0:
                this.screen.isPromoItem = "false";
                AdjustAllStockAndPrice.reloadCommodities(this.screen);
                return;
            case 1:
                this.screen.isPromoItem = "true";
                AdjustAllStockAndPrice.reloadPromoCommodities(this.screen);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
