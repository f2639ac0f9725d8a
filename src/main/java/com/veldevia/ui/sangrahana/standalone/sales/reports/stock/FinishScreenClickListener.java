/*
 * Closes the CategoryWiseStock screen when the attached view is clicked; the byte constructor
 * argument is ignored.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.view.View;

final class FinishScreenClickListener implements View.OnClickListener {
    final CategoryWiseStock stock;

    private FinishScreenClickListener(CategoryWiseStock stock) {
        this.stock = stock;
    }

    FinishScreenClickListener(CategoryWiseStock stock, byte unused) {
        this(stock);
    }

    @Override
    public final void onClick(View v) {
        this.stock.finish();
    }
}
