/*
 * Handles a choice in a report-type dialog opened from the client-wise receipts screen. It copies
 * that screen's filter, narrows the copy to one client, and opens the report screen for the chosen
 * drill-down level with the copy in the "FILTER_DATA" extra.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.db.items.Tycoon;

final class ClientFilterClickListener implements DialogInterface.OnClickListener {

    ClientFilterClickListener(final ClientWiseReceipts receiptsScreen,final OrderFormSettings item2) {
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
    public final void onClick(final DialogInterface arg0, final int selection) {
        FilterData f = null;
        try {
            // The filter is cloned so that the narrowing below leaves the filter the client-wise
            // screen still shows unchanged.
            f = (FilterData)receiptsScreen.filter.clone();
            f.clearTycoons();
            // When a client list exists, only its first entry is kept. Otherwise a placeholder
            // client with id "-1", named after the row's email, is used.
            if(receiptsScreen.tycoons != null){
                f.addTycoon((Tycoon) receiptsScreen.tycoons.get(0));
            }else{
                Tycoon tyc = new Tycoon();
                tyc.setTycoonId("-1");
                tyc.setDisplayName(item.getEmail());
                f.addTycoon(tyc);
            }

            f.setAllTycoons(false);

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The dialog's item index picks a code from the pending levels. For example, levels {1, 4}
        // with selection 1 give code 4, the payment-mode screen; a code outside 0 to 4 opens
        // nothing.
        switch(receiptsScreen.filter.getPendingLevels()[selection]) {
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

    final ClientWiseReceipts receiptsScreen;

}
