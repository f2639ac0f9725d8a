/*
 * Handles Cancel on the orders list export menu by dismissing it, so no code-entry screen opens
 * and no request is made.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

import android.content.DialogInterface;

final class OrdersListExportDismissListener
    implements android.content.DialogInterface.OnClickListener
{

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }

    OrdersListExportDismissListener(OrdersListExportClickListener ordersListExportClickListener)
    {
        exportMenu = ordersListExportClickListener;
    }

    final OrdersListExportClickListener exportMenu;
}
