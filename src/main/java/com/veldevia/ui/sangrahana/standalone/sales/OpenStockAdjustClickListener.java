/*
 * View click handler that opens StockCommodityCategoryTabGenerator from the sales options screen,
 * tagging the intent with the integer extra "WHICH SCREEN" set to 269 for that activity to read.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.sales.adjuststock.StockCommodityCategoryTabGenerator;

final class OpenStockAdjustClickListener implements View.OnClickListener {
    final SalesOptionsScreen screen;

    OpenStockAdjustClickListener(SalesOptionsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(screen, StockCommodityCategoryTabGenerator.class);
        // The key contains a space and must match the receiving side character for character.
        intent.putExtra("WHICH SCREEN", 269);
        screen.startActivity(intent);
    }
}
