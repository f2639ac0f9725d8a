/*
 * Mirrors each tick in the client multi-choice dialog into the screen's filter data, adding or
 * removing one Tycoon per click.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.content.DialogInterface;

import com.veldevia.db.items.Tycoon;

public final class TycoonMultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    final TaxOrderAndFilterScreen screen;

    public TycoonMultiChoiceListener(TaxOrderAndFilterScreen aScreen) {
        screen = aScreen;
    }


    public final void onClick(DialogInterface dialog, int which, boolean check) {
        if (check) {
            // which is the row position and indexes screen.tycoons, so rows must share its order.
            screen.filterData.addClient((Tycoon) screen.tycoons.get(which));
        } else {
            screen.filterData.removeClient((Tycoon) screen.tycoons.get(which));
        }
    }
}
