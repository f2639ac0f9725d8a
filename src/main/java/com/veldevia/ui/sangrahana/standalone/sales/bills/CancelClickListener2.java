package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.app.Activity;
import android.view.View;

/**
 * This listener will end this activity, signalling to the calling activity
 * that this sales item does not need to be added to the bill.
 */
final class CancelClickListener2 implements
		View.OnClickListener {
    final EditBillItemScreen screen;

    CancelClickListener2(EditBillItemScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        // The result is set before finishing so the caller receives RESULT_CANCELED. The bill item
        // is never written to SalesBill.
        screen.setResult(Activity.RESULT_CANCELED);
        screen.finish();
    }
}
