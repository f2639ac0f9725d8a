/*
 * Handles a pick from a dialog opened for one status row. It copies the screen's current filter,
 * narrows the copy's statuses to that row's status, and starts the report screen named by the
 * chosen level, passing the copy as the "FILTER_DATA" extra. Levels 0 to 4 open the receipts list
 * and the date-, client-, status- and payment-mode-wise screens.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.OrderFormSettings;

final class ReportTypeNavigationListener implements DialogInterface.OnClickListener {

    final StatusWiseReceipts receipts;
    private final OrderFormSettings item;

    ReportTypeNavigationListener(StatusWiseReceipts receipts, OrderFormSettings item) {
        this.receipts = receipts;
        this.item = item;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        FilterData
            newFilterData = null;

        try {
            // Cloning leaves the originating screen's filter unchanged. If the clone or the
            // narrowing throws, the trace is printed and the next screen still starts, with
            // newFilterData null or partly narrowed.
            newFilterData = (FilterData) receipts.filter.clone();
            newFilterData.clearStatuses();
            newFilterData.addStatus(item.getExecuteLabel(), item.getExecuteLabel());
            newFilterData.setAllStatuses(false);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // which is the dialog item position and indexes getPendingLevels of the original filter; a
        // level outside 0 to 4 starts nothing.
        switch (receipts.filter.getPendingLevels()[which]) {
            case 0:
                receipts.startActivity(new Intent(receipts, ReceiptsList.class)
                                              .putExtra("FILTER_DATA", newFilterData));
                break;

            case 1:
                receipts.startActivity(new Intent(receipts, DateWiseReceipts.class)
                                              .putExtra("FILTER_DATA", newFilterData));
                break;

            case 2:
                receipts.startActivity(new Intent(receipts, ClientWiseReceipts.class)
                                              .putExtra("FILTER_DATA", newFilterData));
                break;

            case 3:
                receipts.startActivity(new Intent(receipts, StatusWiseReceipts.class)
                                              .putExtra("FILTER_DATA", newFilterData));
                break;

            case 4:
                receipts.startActivity(new Intent(receipts, PaymentModeWiseReceipts.class)
                                              .putExtra("FILTER_DATA", newFilterData));
                break;

        }

    }
}
