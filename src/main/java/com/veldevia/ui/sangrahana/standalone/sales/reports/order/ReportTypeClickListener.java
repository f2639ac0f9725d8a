/*
 * Opens a report for the single day of the given order, in the report type picked from a dialog on
 * the date-wise orders screen. It copies the screen's filter and narrows the copy to the start and
 * end of the day parsed from the order's notes. It then passes the copy on, so the screen's own
 * filter stays as it was.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.Order;

final class ReportTypeClickListener implements DialogInterface.OnClickListener {

    final DateWiseOrders screen;
    private final Order order;

    ReportTypeClickListener(DateWiseOrders screen, Order order) {
        this.screen = screen;
        this.order = order;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        FilterData filterData = null;
        try {
            // If the clone or the date parsing throws, the error is printed and the intent still
            // carries filterData. That value is null if the clone failed, or a copy with only some
            // date settings changed if parsing failed.
            filterData = (FilterData) screen.filterData.clone();
            filterData.setFromDate(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance().startOfDayMillis(
                    com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance().parseDate(order.getNotes())));
            filterData.setToDate(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance().endOfDayMillis(
                    com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance().parseDate(order.getNotes())));
            filterData.setAllDates(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Maps the chosen list item to the report screen to open.
        switch (screen.filterData.getDisabledSections()[which]) {
            // The picked position indexes getDisabledSections, and the value found there picks the
            // screen: 0 opens OrdersList, 1 DateWiseOrders, 2 ClientWiseOrders, 3
            // StatusWiseOrders, and any other value opens nothing. For example, with {2, 0},
            // position 0 opens ClientWiseOrders. A position past the end of the array throws.
            case 1:
                screen.startActivity(new Intent(screen, DateWiseOrders.class)
                        .putExtra("FILTER_DATA", filterData));
                break;
            case 2:
                screen.startActivity(new Intent(screen, ClientWiseOrders.class)
                        .putExtra("FILTER_DATA", filterData));
                break;
            case 3:
                screen.startActivity(new Intent(screen, StatusWiseOrders.class)
                        .putExtra("FILTER_DATA", filterData));
                break;
            case 0:
                screen.startActivity(new Intent(screen, OrdersList.class)
                        .putExtra("FILTER_DATA", filterData));
                break;
        }
    }
}
