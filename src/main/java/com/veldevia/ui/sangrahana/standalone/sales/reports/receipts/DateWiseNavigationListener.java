/*
 * Handles a choice in a dialog tied to one date-wise row. It copies the screen's filter and
 * narrows the copy to the day of the row's start time. It then opens the report screen picked by
 * mapping the chosen index through the filter's pending levels, so the dialog's item order has to
 * follow that array.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class DateWiseNavigationListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // Stays null if cloning fails, and the next screen then receives a null FILTER_DATA extra.
        FilterData filterdata = null;
        try {
            // Narrow a copy of the current filter to the selected day
            filterdata = (FilterData)receipts.filter.clone();
            ReceiptPrinter.getInstance();
            // Both bounds come from the same start time, so the copy covers a single day, and the
            // all-dates flag is cleared on the copy.
            filterdata.setFromDate(ReceiptPrinter.startOfDayMillis(item.getStartTime()));
            ReceiptPrinter.getInstance();
            filterdata.setToDate(ReceiptPrinter.endOfDayMillis(item.getStartTime()));
            filterdata.setAllDates(false);
        } catch(Exception e) {
            e.printStackTrace();
        }
        // The level is read from the original filter, not the copy. Level 0 opens the receipts
        // list, and levels 1 to 4 open the date, client, status or payment-mode screens. Any other
        // value opens nothing.
        switch(receipts.filter.getPendingLevels()[which])
        {
        case 0:
            receipts.startActivity(new Intent(receipts, ReceiptsList.class).putExtra("FILTER_DATA", filterdata));
            break;

        case 1:
            receipts.startActivity(new Intent(receipts, DateWiseReceipts.class).putExtra("FILTER_DATA", filterdata));
            break;

        case 2:
            receipts.startActivity(new Intent(receipts, ClientWiseReceipts.class).putExtra("FILTER_DATA", filterdata));
            break;

        case 3:
            receipts.startActivity(new Intent(receipts, StatusWiseReceipts.class).putExtra("FILTER_DATA", filterdata));
            break;

        case 4:
            receipts.startActivity(new Intent(receipts, PaymentModeWiseReceipts.class).putExtra("FILTER_DATA", filterdata));
            break;

        default:
            break;
        }
    }

    DateWiseNavigationListener(DateWiseReceipts receipts, OrderFormSettings orderformsettings)
    {
        super();
        this.receipts = receipts;
        item = orderformsettings;
    }

    final DateWiseReceipts receipts;
    private final OrderFormSettings item;
}
