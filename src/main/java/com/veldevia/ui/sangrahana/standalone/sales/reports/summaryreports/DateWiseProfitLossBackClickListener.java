package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.view.View;

final class DateWiseProfitLossBackClickListener implements View.OnClickListener
{

    private DateWiseProfitLossBackClickListener(DateWiseProfitLoss datewiseprofitloss)
    {
        super();
        dwpl = datewiseprofitloss;
    }

    // Lets the owning screen create this listener.
    DateWiseProfitLossBackClickListener(DateWiseProfitLoss datewiseprofitloss, byte unused)
    {
        this(datewiseprofitloss);
    }

    @Override
    public final void onClick(View view)
    {
        dwpl.finish();
    }

    final DateWiseProfitLoss dwpl;
}
