/*
 * Opens a list dialog of report options for the Airtel sales screen when its view is clicked. The
 * option labels come from a string-array resource. Picking an option is handled by
 * AirtelSalesOptionsItemListener and Cancel by AirtelSalesOptionsCancelListener, and both are
 * given this listener so they can reach the sales activity.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.view.View;

final class AirtelSalesOptionsClickListener
    implements android.view.View.OnClickListener
{

    private AirtelSalesOptionsClickListener(AirtelTopupSales sales)
    {
        super();
        this.sales = sales;
    }

    AirtelSalesOptionsClickListener(AirtelTopupSales sales, byte unused)
    {
        this(sales);
    }

    @Override
    public final void onClick(View view)
    {
        String as[] = sales.getResources().getStringArray(0x7f080020);
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(sales);
        builder.setTitle(sales.getTitle().toString());
        builder.setItems(as, new AirtelSalesOptionsItemListener(AirtelSalesOptionsClickListener.this));
        builder.setNegativeButton("Cancel", new AirtelSalesOptionsCancelListener(AirtelSalesOptionsClickListener.this));
        builder.show();
    }

    final AirtelTopupSales sales;
}
