/*
 * Marks the bill screen's result as cancelled and then triggers its back navigation, so the caller
 * receives RESULT_CANCELED.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.app.Activity;
import android.view.View;

/**
 * Cancels the flow, closes the activity with cancel result
 */
final class CancelBillListener implements View.OnClickListener {

    final BillScreen screen;

    CancelBillListener(BillScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        // The result is set before back navigation closes the screen; otherwise the caller would
        // see an earlier result.
        screen.setResult(Activity.RESULT_CANCELED);
        screen.onBackPressed();
    }

}
