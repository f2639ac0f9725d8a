/*
 * Closes the SalesPendingBills screen when the view it is set on is clicked, returning the user to
 * whichever activity lies beneath it on the back stack.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.view.View;

final class FinishBillsActivityListener
    implements android.view.View.OnClickListener
{
    final SalesPendingBills activity;

    private FinishBillsActivityListener(SalesPendingBills activity)
    {
        this.activity = activity;
    }

    FinishBillsActivityListener(SalesPendingBills activity, byte unused)
    {
        this(activity);
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
