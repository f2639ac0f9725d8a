/*
 * Keeps the filter's status selection in step with the status dialog's check boxes. Ticking
 * position which adds statusNames[which] as both key and display value, and unticking removes it
 * by that name, so the dialog items must follow statusNames order.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.content.DialogInterface;

/**
 * MultiChoiceListener class which listens status.
 */
public final class StatusMultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {

    /**
     * Receipts screen
     */
    final ReceiptsOrderAndFilterScreen screen;

    /**
     * @param screen
     */
    public StatusMultiChoiceListener(ReceiptsOrderAndFilterScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        if (isChecked) {
            screen.filterData.addStatus((String) screen.statusNames[which],
                                        (String) screen.statusNames[which]);
        } else {
            screen.filterData.removeStatus((String) screen.statusNames[which]);
        }
    }
}
