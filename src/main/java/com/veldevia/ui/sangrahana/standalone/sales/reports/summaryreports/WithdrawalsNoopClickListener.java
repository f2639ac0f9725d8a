package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.view.View;

/**
 * Click listener whose onClick does nothing. It only keeps a reference to the withdrawals screen.
 */
final class WithdrawalsNoopClickListener implements View.OnClickListener
{

    WithdrawalsNoopClickListener(WithdrawalsListScreen withdrawalslistscreen)
    {
        super();
        screen = withdrawalslistscreen;
    }

    // Lets the owning screen create this listener.
    WithdrawalsNoopClickListener(WithdrawalsListScreen withdrawalslistscreen, byte unused)
    {
        this(withdrawalslistscreen);
    }

    @Override
    public final void onClick(View view)
    {
    }

    final WithdrawalsListScreen screen;
}
