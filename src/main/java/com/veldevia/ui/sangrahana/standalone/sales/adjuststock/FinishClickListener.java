/*
 * Finishes the AdjustAllCommodityPriceScreen activity when the dialog button it is attached to is
 * pressed, whatever button index is reported.
 */
package com.veldevia.ui.sangrahana.standalone.sales.adjuststock;

import android.content.DialogInterface;

final class FinishClickListener implements DialogInterface.OnClickListener {
    final AdjustAllCommodityPriceScreen screen;

    FinishClickListener(AdjustAllCommodityPriceScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        screen.finish();
    }
}
