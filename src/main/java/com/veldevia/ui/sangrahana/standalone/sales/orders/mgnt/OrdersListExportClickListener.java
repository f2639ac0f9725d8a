/*
 * Opens the export menu for the orders list screen when clicked. The picked index goes to
 * OrdersListExportItemListener, and Cancel goes to OrdersListExportDismissListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

import android.view.View;

final class OrdersListExportClickListener
    implements View.OnClickListener
{

    public final void onClick(View v)
    {
        // The item listener maps positions 0, 1 and 2 to separate request codes, so reordering
        // changes which action runs.
        String options[] = {
            "View XLS", "Export XLS", "Mail XLS"
        };
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(screen);
        builder.setTitle(screen.getTitle().toString());
        builder.setItems(options, new OrdersListExportItemListener(this));
        builder.setNegativeButton("Cancel", new OrdersListExportDismissListener(this));
        builder.show();
    }

    private OrdersListExportClickListener(OrdersListScreen ordersListscreen)
    {
        screen = ordersListscreen;
    }

    OrdersListExportClickListener(OrdersListScreen ordersListscreen, byte byte0)
    {
        this(ordersListscreen);
    }

    final OrdersListScreen screen;
}
