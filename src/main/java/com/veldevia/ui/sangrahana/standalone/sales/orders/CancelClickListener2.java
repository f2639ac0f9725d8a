/*
 * Closes the order item edit screen without saving and hands RESULT_CANCELED back to the activity
 * that started it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.app.Activity;
import android.view.View;

final class CancelClickListener2 implements View.OnClickListener {
    final EditOrderItemScreen screen;

    private CancelClickListener2(EditOrderItemScreen screen) {
        this.screen = screen;
    }

    /**
     * The byte argument is ignored; it only makes this package-visible constructor distinct from
     * the private one.
     */
    CancelClickListener2(EditOrderItemScreen screen, byte marker) {
        this(screen);
    }

    /**
     * Reports RESULT_CANCELED. The order itself is never touched here.
     */
    @Override
    public final void onClick(View view) {
        this.screen.setResult(Activity.RESULT_CANCELED);
        // setResult has to run before finish for the result code to reach the caller.
        this.screen.finish();
    }
}
