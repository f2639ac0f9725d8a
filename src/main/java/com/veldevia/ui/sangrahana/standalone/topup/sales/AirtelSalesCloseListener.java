/*
 * Click handler that closes the Airtel sales screen: any click calls finish() on the
 * AirtelTopupSales activity it was built with, whatever view was clicked.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.view.View;

final class AirtelSalesCloseListener
    implements android.view.View.OnClickListener
{

    private AirtelSalesCloseListener(AirtelTopupSales sales)
    {
        super();
        this.sales = sales;
    }

    AirtelSalesCloseListener(AirtelTopupSales sales, byte unused)
    {
        this(sales);
    }

    @Override
    public final void onClick(View view)
    {
        sales.finish();
    }

    final AirtelTopupSales sales;
}
