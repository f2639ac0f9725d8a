/*
 * Closes the DateWiseProfitLoss screen when the view this listener is set on is clicked. onClick
 * calls finish on the stored screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.view.View;

final class DateWiseProfitLossBackClickListener implements View.OnClickListener
{

    /**
     * Holds the screen that onClick finishes.
     */
    private DateWiseProfitLossBackClickListener(DateWiseProfitLoss dwpl)
    {
        super();
        this.dwpl = dwpl;
    }

    // Lets the owning screen create this listener.
    DateWiseProfitLossBackClickListener(DateWiseProfitLoss dwpl, byte unused)
    {
        // The byte argument is ignored. It only separates this constructor's signature from the
        // private one.
        this(dwpl);
    }

    @Override
    public final void onClick(View view)
    {
        dwpl.finish();
    }

    final DateWiseProfitLoss dwpl;
}
