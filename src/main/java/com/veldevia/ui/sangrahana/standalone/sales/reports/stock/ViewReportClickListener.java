/*
 * Runs when Show is pressed: it checks the category and commodity choices, copies the stock status
 * spinner into the filter data, then starts the report screen picked in the report type spinner
 * with that filter data attached.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ViewReportClickListener implements View.OnClickListener {

    final StockOrderAndFilterScreen screen;

    ViewReportClickListener(StockOrderAndFilterScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // A filter is rejected only when "all" is off and nothing is picked; the category test
        // runs first, so with both empty only its toast appears and nothing starts.
        if (!screen.filterData.isCategoryAll() && screen.filterData.getCategories().size() == 0) {
            ReceiptPrinter.getInstance().showShortToast(screen,"Please select the Categories.");
            return;
        }
        if (!screen.filterData.isCommodityAll() && screen.filterData.getCommodities().size() == 0) {
            ReceiptPrinter.getInstance().showShortToast(screen,"Please select the Commodities.");
            return;
        }
        // Positions other than 0 and 1 leave the free-item flag as it was.
        switch (screen.stockStatusSpinner.getSelectedItemPosition()) {
            case 0:
                screen.filterData.setFreeItem(false);
                break;

            case 1:
                screen.filterData.setFreeItem(true);
                break;
        }
        switch (screen.reportTypeSpinner.getSelectedItemPosition()) {
            case 0:
                screen.startActivity((new Intent(screen, CategoryWiseStock.class)).putExtra("FILTER_DATA", screen.filterData));
                break;

            case 1:
                screen.startActivity((new Intent(screen, CommodityWiseStock.class)).putExtra("FILTER_DATA", screen.filterData));
                break;
        }
    }
}
