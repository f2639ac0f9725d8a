/*
 * Closes the SalesBillSubmit screen when the view it is attached to is clicked.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.view.View;

final class CloseClickListener implements android.view.View.OnClickListener {

    final SalesBillSubmit activity;

    private CloseClickListener(SalesBillSubmit activity) {
        this.activity = activity;
    }

    /**
     * This is the only constructor usable outside the class, since the one-argument form is
     * private; the byte value is ignored.
     */
    CloseClickListener(SalesBillSubmit activity, byte marker) {
        this(activity);
    }

    public final void onClick(View v)
    {
        activity.finish();
    }

}
