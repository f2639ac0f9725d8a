/*
 * Rewrites the tax label from the filter data when the tax dialog's OK button is pressed; Cancel
 * keeps the old text.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.content.DialogInterface;

import java.util.Enumeration;

public final class TaxesDialogOkListener implements DialogInterface.OnClickListener {
    final TaxOrderAndFilterScreen screen;

    public TaxesDialogOkListener(TaxOrderAndFilterScreen aScreen) {
        screen = aScreen;
    }


    public final void onClick(DialogInterface dialog, int which) {
        switch (which) {
            case DialogInterface.BUTTON_POSITIVE:
                //OK
                screen.taxLabel.setText("Chosen Taxes :");

                // Entries are appended with a comma before every one after the first and no space
                // after the colon, so one tax gives Chosen Taxes :A and none gives just the
                // prefix.
                Enumeration taxList = screen.filterData.getTaxes().keys();
                int index = 0;
                while (taxList.hasMoreElements()) {
                    if (index > 0) {
                        screen.taxLabel.setText(screen.taxLabel.getText().toString() + ",");
                    }

                    screen.taxLabel.setText(screen.taxLabel.getText().toString() + (String) screen.filterData.getTaxes().get(taxList.nextElement()));
                    index++;
                }
                break;

            case DialogInterface.BUTTON_NEGATIVE:
                //CANCEL
                break;
        }
    }
}
