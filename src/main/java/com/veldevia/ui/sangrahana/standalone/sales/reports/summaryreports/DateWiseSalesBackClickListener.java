package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.view.View;

/**
 * Finishes the date-wise sales screen on click, returning to the activity beneath it.
 */
final class DateWiseSalesBackClickListener implements View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        sales.finish();
    }

    private DateWiseSalesBackClickListener(DateWiseSales datewisesales)
    {
        super();
        sales = datewisesales;
    }

    // Lets the owning screen create this listener.
    DateWiseSalesBackClickListener(DateWiseSales datewisesales, byte unused)
    {
        this(datewisesales);
    }

    final DateWiseSales sales;
}
