/*
 * Click listener for the DateWiseProfitLoss screen whose onClick is empty, so a click on its view
 * has no effect.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.view.View;

final class DateWiseProfitLossNoopClickListener implements View.OnClickListener
{

    /**
     * Keeps the screen reference it was created with.
     */
    private DateWiseProfitLossNoopClickListener(DateWiseProfitLoss dwpl)
    {
        super();
        this.dwpl = dwpl;
    }

    // Lets the owning screen create this listener.
    DateWiseProfitLossNoopClickListener(DateWiseProfitLoss dwpl, byte unused)
    {
        // The byte argument is ignored. It only separates this signature from the private
        // constructor.
        this(dwpl);
    }

    @Override
    public final void onClick(View view)
    {
    }

    final DateWiseProfitLoss dwpl;
}
