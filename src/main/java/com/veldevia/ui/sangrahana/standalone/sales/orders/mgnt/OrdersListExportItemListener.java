/*
 * Starts AgentOrOrgCodeAskScreen for a result from the orders list export menu. The request code
 * is the only thing that records which menu entry was chosen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class OrdersListExportItemListener
    implements android.content.DialogInterface.OnClickListener
{

    public final void onClick(DialogInterface dialog, int which)
    {
        switch(which)
        {
        // Indexes other than 0, 1 and 2 start nothing.
        default:
            break;

        // View XLS (0) sends 1026, Export XLS (1) sends 1024 and Mail XLS (2) sends 1025; the
        // screen's result handling depends on these three values.
        case 0:
            Intent i = new Intent(exportMenu.screen, AgentOrOrgCodeAskScreen.class);
            exportMenu.screen.startActivityForResult(i, 1026);
            break;

        case 1:
            Intent j = new Intent(exportMenu.screen, AgentOrOrgCodeAskScreen.class);
            exportMenu.screen.startActivityForResult(j, 1024);
            break;

        case 2:
            Intent k = new Intent(exportMenu.screen, AgentOrOrgCodeAskScreen.class);
            exportMenu.screen.startActivityForResult(k, 1025);
            break;
        }
    }

    OrdersListExportItemListener(OrdersListExportClickListener ordersListExportClickListener)
    {
        exportMenu = ordersListExportClickListener;
    }

    final OrdersListExportClickListener exportMenu;
}
