/*
 * Click handler bound to a VodafoneTopupSales activity that calls finish() on that activity when
 * its view is clicked; the two-argument constructor forwards to the private one.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.view.View;

final class VodafoneCloseClickListener implements View.OnClickListener {
    final VodafoneTopupSales screen;
    
    private VodafoneCloseClickListener(VodafoneTopupSales screen) {
        this.screen = screen;
    }

    VodafoneCloseClickListener(VodafoneTopupSales screen, byte unused) {
        this(screen);
    }
    
    @Override
    public final void onClick(View view) {
    	screen.finish();
    }
}
