/*
 * Handles a choice in a report-type dialog opened from the payment-mode receipts screen. It copies
 * that screen's filter, narrows the copy to a single payment mode, and opens the report for the
 * selected drill-down level with the copy in the "FILTER_DATA" extra.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.OrderFormSettings;

final class PaymentModeFilterClickListener implements DialogInterface.OnClickListener {

    PaymentModeFilterClickListener(final  PaymentModeWiseReceipts receiptsScreen,final  OrderFormSettings item2) {
        this.receiptsScreen = receiptsScreen;
        this.item = item2;
    }

    /**
     * {@inheritDoc}
     * 
     * @see
     * android.content.DialogInterface.OnClickListener#onClick(android.content.DialogInterface,
     * int)
     */
    @Override
    public final void onClick(final  DialogInterface arg0, final  int selection) {
        FilterData f = null;
        try {
            // Working on a clone leaves the payment-mode screen's own filter unchanged for when
            // the user returns to it.
            f = (FilterData)receiptsScreen.filterData.clone();
            f.clearPaymentModes();
            // The row's quantity value serves as the payment-mode code, and the display name comes
            // from FilterData for that same code.
            f.addPaymentMode(Integer.valueOf(item.getQuantity()),FilterData.getPaymentModeName(item.getQuantity()));
            f.setAllPaymentModes(false);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // Codes 0 to 4 map to the list, date, client, status and payment-mode screens; any other
        // code starts nothing.
        switch(receiptsScreen.filterData.getPendingLevels()[selection]) {
        case 0: 
            receiptsScreen.startActivity(new Intent( this.receiptsScreen, ReceiptsList.class ).putExtra("FILTER_DATA", f ) );
            break;
        case 1: 
            receiptsScreen.startActivity(new Intent( this.receiptsScreen, DateWiseReceipts.class ).putExtra("FILTER_DATA", f ) );
            break;
        case 2: 
            receiptsScreen.startActivity(new Intent( this.receiptsScreen, ClientWiseReceipts.class ).putExtra("FILTER_DATA", f ) );
            break;
        case 3: 
            receiptsScreen.startActivity(new Intent( this.receiptsScreen, StatusWiseReceipts.class ).putExtra("FILTER_DATA", f ) );	
            break;
        case 4: 
            receiptsScreen.startActivity(new Intent( this.receiptsScreen, PaymentModeWiseReceipts.class ).putExtra("FILTER_DATA", f ) );
            break;
        }

    }

    private final OrderFormSettings item;

    final PaymentModeWiseReceipts receiptsScreen;

}
