package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.view.View;

/**
 * Close button of the Aircel sales screen. It returns to the screen that started it.
 */
final class AircelCloseClickListener implements View.OnClickListener {
    final AircelTopupSales screen;
    
    private AircelCloseClickListener(AircelTopupSales paramAircelTopupSales) {
        screen = paramAircelTopupSales;
    }

    AircelCloseClickListener(AircelTopupSales paramAircelTopupSales, byte paramByte) {
        this(paramAircelTopupSales);
    }
    
    @Override
    public final void onClick(View paramView) {
    	screen.finish();
    }
}
