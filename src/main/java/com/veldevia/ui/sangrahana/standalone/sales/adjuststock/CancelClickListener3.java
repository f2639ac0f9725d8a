/*
 * Closes the commodity stock-adjust screen when clicked by calling finish on it; the byte
 * constructor argument is not read.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.view.View;

final class CancelClickListener3 implements View.OnClickListener {
    final EachCommodityStockAdjust adjustScreen;
    
    private CancelClickListener3(final EachCommodityStockAdjust adjustScreen) {
        this.adjustScreen = adjustScreen;
    }
    
    CancelClickListener3(final EachCommodityStockAdjust adjustScreen, final byte ignored) {
        this(adjustScreen);
    }
    
    
    @Override
    public void onClick(final View v) {
        adjustScreen.finish();
    }
}
