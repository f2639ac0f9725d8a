/*
 * Click handler that empties the screen's search box, which triggers any text watcher attached to
 * that box.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.view.View;

final class ClearTextClickListener implements View.OnClickListener {
    final AdjustAllStockAndPrice screen;

    ClearTextClickListener(AdjustAllStockAndPrice adjustAllStockAndPrice) {
        this.screen = adjustAllStockAndPrice;
    }

    @Override
    public final void onClick(View v) {
        this.screen.searchBox.setText("");
    }
}
