package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.view.View;

/**
 * Close button of the sales screen. It finishes the activity it holds.
 */
final class AirtelSalesCloseListener
    implements android.view.View.OnClickListener
{

    private AirtelSalesCloseListener(AirtelTopupSales airteltopupsales)
    {
        super();
        sales = airteltopupsales;
    }

    AirtelSalesCloseListener(AirtelTopupSales airteltopupsales, byte byte0)
    {
        this(airteltopupsales);
    }

    @Override
    public final void onClick(View view)
    {
        sales.finish();
    }

    final AirtelTopupSales sales;
}
