/*
 * Finishes the stock report activity when the view it is attached to is clicked, closing the
 * report screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.view.View;

final class CloseScreenClickListener implements View.OnClickListener {
    final CommodityWiseStock stock;

    CloseScreenClickListener(CommodityWiseStock stock) {
        this.stock = stock;
    }

    /**
     * The byte argument is ignored; this only delegates to the one-argument constructor.
     */
    CloseScreenClickListener(CommodityWiseStock stock, byte unused) {
        this(stock);
    }

    @Override
    public final void onClick(View v) {
        stock.finish();
    }
}
