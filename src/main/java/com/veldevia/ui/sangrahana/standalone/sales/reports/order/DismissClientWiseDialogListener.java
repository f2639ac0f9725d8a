/*
 * Closes the client-wise screen's dialog when its button is pressed; the activity reference it
 * keeps is not read by the click handler.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;

final class DismissClientWiseDialogListener implements DialogInterface.OnClickListener
{
    final ClientWiseOrders orders;
    
    DismissClientWiseDialogListener(ClientWiseOrders orders)
    {
        this.orders = orders;
    }

    public final void onClick(DialogInterface dialogInterface, int i)
    {
        dialogInterface.dismiss();
    }
}
