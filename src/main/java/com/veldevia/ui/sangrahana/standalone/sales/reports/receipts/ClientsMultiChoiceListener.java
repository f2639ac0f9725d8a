/*
 * Keeps the selected clients in filterData in step with a multi-choice dialog. Ticking an item
 * adds the Tycoon at the same index in the screen's tycoons list, and unticking removes it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.content.DialogInterface;

import com.veldevia.db.items.Tycoon;

public final class ClientsMultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {
    final ReceiptsOrderAndFilterScreen screen;

    public ClientsMultiChoiceListener(ReceiptsOrderAndFilterScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which, boolean isChecked) {
        // The dialog's item order must match the tycoons list order, or the wrong Tycoon is added
        // or removed.
        if(isChecked) {
            this.screen.filterData.addTycoon((Tycoon)this.screen.tycoons.get(which));
        } else {
            this.screen.filterData.removeTycoon((Tycoon)this.screen.tycoons.get(which));
        }

    }
}
