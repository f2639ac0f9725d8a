/*
 * Dismisses a dialog by cancelling it when its button is pressed; the handler never reads the
 * screen reference it holds.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class AdjustPriceCancelListener implements DialogInterface.OnClickListener {
    final AdjustAllCommodityPriceScreen screen;
    
    AdjustPriceCancelListener(final AdjustAllCommodityPriceScreen screen) {
        this.screen = screen;
    }
    
    
    @Override
    public void onClick(final DialogInterface dialog, final int id) {
        dialog.cancel();
    }
}
