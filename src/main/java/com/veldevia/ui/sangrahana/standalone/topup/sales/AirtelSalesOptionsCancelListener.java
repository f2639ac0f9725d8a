/*
 * Cancel-button handler for the options dialog built by AirtelSalesOptionsClickListener; it only
 * dismisses that dialog, and the stored listener reference is not read here.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;

final class AirtelSalesOptionsCancelListener
    implements android.content.DialogInterface.OnClickListener
{

    AirtelSalesOptionsCancelListener(AirtelSalesOptionsClickListener airtelsalesoptionsclicklistener)
    {
        super();
        listener = airtelsalesoptionsclicklistener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }

    final AirtelSalesOptionsClickListener listener;
}
