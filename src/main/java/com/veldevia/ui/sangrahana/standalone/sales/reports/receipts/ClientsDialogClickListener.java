/*
 * Handles a button press on the client choice dialog of the receipts filter screen. On the
 * positive button, it rebuilds the screen's flats label from the entries currently selected in
 * filterData. A ReceiptPrinter flag picks the "Flats" or the "Clients" prefix, and any other
 * button changes nothing.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.content.DialogInterface;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.Enumeration;

public final class ClientsDialogClickListener implements DialogInterface.OnClickListener {
    final ReceiptsOrderAndFilterScreen screen;

    public ClientsDialogClickListener(ReceiptsOrderAndFilterScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(which) {
            // -1 is DialogInterface.BUTTON_POSITIVE, so negative or neutral presses fall through
            // the switch without touching the label.
            case -1:
                if(ReceiptPrinter.getInstance().isFlagThreeSet(this.screen)) {
                    this.screen.flatsLabel.setText("Chosen Flats :");
                } else {
                    this.screen.flatsLabel.setText("Chosen Clients :");
                }

                Enumeration keys = this.screen.filterData.getSelectedTycoons().keys();

                // A comma goes before every name but the first, so selections A and B give "Chosen
                // Clients :A,B". With nothing selected, only the prefix remains.
                for(int count = 0; keys.hasMoreElements(); ++count) {
                    if(count > 0) {
                        this.screen.flatsLabel.setText(this.screen.flatsLabel.getText().toString() + ",");
                    }

                    this.screen.flatsLabel.setText(this.screen.flatsLabel.getText().toString() + (String)this.screen.filterData.getSelectedTycoons().get(keys.nextElement()));
                }
        }
    }
}
