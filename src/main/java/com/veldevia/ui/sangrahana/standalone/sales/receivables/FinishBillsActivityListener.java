package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.view.View;

/**
 * Click handler that closes the pending-bills screen by finishing SalesPendingBills.
 */
final class FinishBillsActivityListener
    implements android.view.View.OnClickListener
{
    final SalesPendingBills activity;

    private FinishBillsActivityListener(SalesPendingBills salespendingbills)
    {
        activity = salespendingbills;
    }

    FinishBillsActivityListener(SalesPendingBills salespendingbills, byte byte0)
    {
        this(salespendingbills);
    }

    @Override
    public final void onClick(View view)
    {
        activity.finish();
    }
}
