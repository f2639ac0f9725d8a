/*
 * Opens the report screen picked in the Sales and Order menu built by SalesOrderMenuListener. Each
 * choice starts a plain activity from reports, with no request code and no result expected.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.sales.reports.order.OrdersOrderAndFilterScreen;
import com.veldevia.ui.sangrahana.standalone.sales.reports.sales.SalesOrderAndFilterScreen;

final class SalesOrderItemListener implements DialogInterface.OnClickListener {
    final SalesOrderMenuListener parent;

    SalesOrderItemListener(SalesOrderMenuListener salesOrderMenuListener) {
        parent = salesOrderMenuListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent;
        // 0 matches "Sales" and 1 matches "Order" in the menu's items array. Any other index opens
        // nothing.
        switch (which) {
            case 0:
                intent = new Intent(parent.reports, SalesOrderAndFilterScreen.class);
                parent.reports.startActivity(intent);
                break;
            case 1:
                intent = new Intent(parent.reports, OrdersOrderAndFilterScreen.class);
                parent.reports.startActivity(intent);
                break;
        }
    }
}
