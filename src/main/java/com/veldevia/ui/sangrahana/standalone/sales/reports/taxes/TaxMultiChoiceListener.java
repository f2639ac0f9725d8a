/*
 * Adds or removes one tax in the screen's filter data each time a row in the tax multi-choice
 * dialog is ticked or unticked.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.content.DialogInterface;

import com.veldevia.db.items.TradeRecord;

public final class TaxMultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    final TaxOrderAndFilterScreen screen;

    public TaxMultiChoiceListener(TaxOrderAndFilterScreen aScreen) {
        screen = aScreen;
    }


    public final void onClick(DialogInterface dialog, int which, boolean check) {
        if (check) {
            // which indexes screen.taxes, so the dialog rows must match that list's order.
            screen.filterData.addTax((TradeRecord) screen.taxes.get(which));
        } else {
            screen.filterData.removeTax((TradeRecord) screen.taxes.get(which));
        }
    }
}
