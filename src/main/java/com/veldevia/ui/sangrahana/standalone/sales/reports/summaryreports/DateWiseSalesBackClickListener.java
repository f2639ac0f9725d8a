/*
 * Closes the DateWiseSales screen when the view this listener is set on is clicked. onClick calls
 * finish on the stored screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.view.View;

final class DateWiseSalesBackClickListener implements View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        sales.finish();
    }

    /**
     * Holds the screen that onClick finishes.
     */
    private DateWiseSalesBackClickListener(DateWiseSales sales)
    {
        super();
        this.sales = sales;
    }

    // Lets the owning screen create this listener.
    DateWiseSalesBackClickListener(DateWiseSales sales, byte unused)
    {
        // The byte argument is ignored. It only gives a signature distinct from the private
        // constructor.
        this(sales);
    }

    final DateWiseSales sales;
}
