/*
 * Opens an order chooser for the bill and refuses when counter sales is checked. When the service
 * check passes, a customer must already be chosen, and the multiple-orders screen opens with the
 * customer's partyName as CLIENT_ID. Otherwise the single-order screen opens with no extra. Both
 * screens report back under request code 3.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Open the orders list (single or multiple)
 */
final class ChooseOrdersClickListener implements View.OnClickListener{

    final BillScreen screen;

    ChooseOrdersClickListener(BillScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        if(screen.counterSalesCheck.isChecked()){
            ReceiptPrinter.getInstance().showLongToast(screen, "Can not choose orders for counter sales.");
        }else{
            if(ReceiptPrinter.getInstance().isServiceActive(screen)){
                // A null partyName shows a message dialog and starts nothing.
                if(screen.billSession.getCustomer().partyName == null){
                    ReceiptPrinter.getInstance().showMessageDialog(null, screen, "Please choose customer to choose orders.");
                }else{
                    screen.startActivityForResult(new Intent(screen, MultipleOrdersChooseScreen.class).putExtra("CLIENT_ID", screen.billSession.getCustomer().partyName), 3);
                }
            }else{
                screen.startActivityForResult(new Intent(screen, OrderChooseScreen.class), 3);
            }
        }
    }

}
