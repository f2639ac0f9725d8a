/*
 * Click handler that finishes the AircelTopupSales activity it was built with whenever the
 * attached view is clicked.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.view.View;

final class AircelCloseClickListener implements View.OnClickListener {
    final AircelTopupSales screen;
    
    private AircelCloseClickListener(AircelTopupSales screen) {
        this.screen = screen;
    }

    AircelCloseClickListener(AircelTopupSales screen, byte unused) {
        this(screen);
    }
    
    @Override
    public final void onClick(View view) {
    	screen.finish();
    }
}
