/*
 * Click listener for the DateWiseSales screen whose onClick is empty, so a click on its view has
 * no effect.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.view.View;

final class DateWiseSalesNoopClickListener implements View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
    }

    /**
     * Keeps the screen reference it was created with.
     */
    private DateWiseSalesNoopClickListener(DateWiseSales sales)
    {
        super();
        this.sales = sales;
    }

    // Lets the owning screen create this listener.
    DateWiseSalesNoopClickListener(DateWiseSales sales, byte unused)
    {
        // The byte argument is ignored. It only separates this signature from the private
        // constructor.
        this(sales);
    }

    final DateWiseSales sales;
}
