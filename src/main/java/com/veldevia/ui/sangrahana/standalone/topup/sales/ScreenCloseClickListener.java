package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.view.View;

/**
 * Close button of the filter screen. finish returns to whichever activity started it.
 */
final class ScreenCloseClickListener implements View.OnClickListener {
    final TopupSalesOrderAndFilterScreen screen;

    private ScreenCloseClickListener(TopupSalesOrderAndFilterScreen paramTopupSalesOrderAndFilterScreen) {
        screen = paramTopupSalesOrderAndFilterScreen;
    }

    ScreenCloseClickListener(TopupSalesOrderAndFilterScreen paramTopupSalesOrderAndFilterScreen, byte paramByte) {
        this(paramTopupSalesOrderAndFilterScreen);
    }

    @Override
    public final void onClick(View paramView) {
        screen.finish();
    }
}
