/*
 * Opens a date filter dialog on the date-wise orders screen when clicked. Item picks go to
 * DateFilterItemListener and Cancel goes to DateFilterDismissListener; both reach the screen
 * through this listener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

import android.view.View;

final class DateFilterClickListener
    implements View.OnClickListener
{

    public final void onClick(View v)
    {
        // The item listener switches on the index, so the order matters: All is 0 and Select Date
        // is 1.
        String options[] = {
            "All", "Select Date"
        };
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(screen);
        builder.setTitle(screen.getTitle().toString());
        builder.setItems(options, new DateFilterItemListener(this));
        builder.setNegativeButton("Cancel", new DateFilterDismissListener(this));
        builder.show();
    }

    private DateFilterClickListener(DateWiseOrders datewiseorders)
    {
        screen = datewiseorders;
    }

    DateFilterClickListener(DateWiseOrders datewiseorders, byte byte0)
    {
        this(datewiseorders);
    }

    final DateWiseOrders screen;
}
