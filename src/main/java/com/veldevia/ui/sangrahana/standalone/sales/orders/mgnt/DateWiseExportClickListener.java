/*
 * Shows a three-item export menu over the date-wise orders screen. The chosen index goes to
 * DateWiseExportItemListener, and Cancel only closes the menu.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

import android.view.View;

final class DateWiseExportClickListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View v)
    {
        // Keep this order, because the item listener maps indexes 0, 1 and 2 to separate request
        // codes.
        String options[] = {
            "View XLS", "Export XLS", "Mail XLS"
        };
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(screen);
        builder.setTitle(screen.getTitle().toString());
        builder.setItems(options, new DateWiseExportItemListener(this));
        builder.setNegativeButton("Cancel", new DateWiseExportDismissListener(this));
        builder.show();
    }

    private DateWiseExportClickListener(DateWiseOrders datewiseorders)
    {
        screen = datewiseorders;
    }

    DateWiseExportClickListener(DateWiseOrders datewiseorders, byte byte0)
    {
        this(datewiseorders);
    }

    final DateWiseOrders screen;
}
