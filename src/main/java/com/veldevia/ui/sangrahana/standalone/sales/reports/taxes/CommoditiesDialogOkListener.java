/*
 * Refreshes the commodity label when the commodity dialog is confirmed, listing the names held in
 * the screen's filter data; a Cancel press changes nothing.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.content.DialogInterface;

import java.util.Enumeration;

public final class CommoditiesDialogOkListener implements DialogInterface.OnClickListener {
    final TaxOrderAndFilterScreen screen;

    public CommoditiesDialogOkListener(TaxOrderAndFilterScreen aScreen) {
        screen = aScreen;
    }


    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                //OK
                screen.commodityLabel.setText("Chosen Commodities :");

                // Values are joined in the order the keys enumeration yields them, comma-separated
                // with no spaces, e.g. Chosen Commodities :Rice,Salt; with no entries only the
                // prefix remains.
                Enumeration comm = screen.filterData.getCommodities().keys();
                int index = 0;

                while (comm.hasMoreElements()) {
                    if (index > 0) {
                        screen.commodityLabel.setText(screen.commodityLabel.getText().toString() + ",");
                    }

                    screen.commodityLabel.setText(screen.commodityLabel.getText().toString() + (String) screen.filterData.getCommodities().get(comm.nextElement()));
                    index++;
                }
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                //CANCEL
                break;
        }
    }
}
