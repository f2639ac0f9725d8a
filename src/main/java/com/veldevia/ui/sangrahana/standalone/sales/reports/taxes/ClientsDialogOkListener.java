/*
 * Rebuilds the chosen-clients label after the client selection dialog closes with OK, reading the
 * selection already stored in the screen's filter data. The label's prefix says Flats or Clients
 * depending on a flag checked through the shared ReceiptPrinter. Cancel leaves the label as it
 * was.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.content.DialogInterface;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.Enumeration;

public final class ClientsDialogOkListener implements DialogInterface.OnClickListener {
    final TaxOrderAndFilterScreen screen;

    public ClientsDialogOkListener(TaxOrderAndFilterScreen aScreen) {
        screen = aScreen;
    }


    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                //OK
                if (ReceiptPrinter.getInstance().isFlagThreeSet(screen)) {
                    screen.flatsLabel.setText("Chosen Flats :");
                } else {
                    screen.flatsLabel.setText("Chosen Clients :");
                }
                // Appends each chosen name with a comma before all but the first, so two entries
                // give Chosen Clients :A,B and an empty selection leaves only the prefix.
                Enumeration flats = screen.filterData.getClients().keys();
                int index = 0;

                while (flats.hasMoreElements()) {
                    if (index > 0) {
                        screen.flatsLabel.setText(screen.flatsLabel.getText().toString() + ",");
                    }

                    screen.flatsLabel.setText(screen.flatsLabel.getText().toString() + (String) screen.filterData.getClients().get(flats.nextElement()));
                    index++;
                }
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                //CANCEL
                break;
        }
    }
}
