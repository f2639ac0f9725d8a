/*
 * Dialog button handler for the all-sales screen that only dismisses the dialog it belongs to; the
 * held AllTopupSales reference is not read here.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.DialogInterface;

final class AllSalesCancelListener
    implements android.content.DialogInterface.OnClickListener
{

    AllSalesCancelListener(AllTopupSales alltopupsales)
    {
        super();
        allSales = alltopupsales;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }

    final AllTopupSales allSales;
}
