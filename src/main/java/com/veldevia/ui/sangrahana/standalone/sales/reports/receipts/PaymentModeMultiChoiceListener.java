/*
 * Mirrors the payment mode dialog's check boxes into the screen's filter. Ticking position which
 * adds paymentModeValues[which] as the key with paymentModeNames[which] as its display name, and
 * unticking removes that key, so both arrays must follow the dialog's item order.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.content.DialogInterface;

/**
 * MultiChoiceListener class which listens payment modes.
 */
public final class PaymentModeMultiChoiceListener implements DialogInterface.OnMultiChoiceClickListener {

    /**
     * Receipts screen
     */
    final ReceiptsOrderAndFilterScreen screen;

    /**
     * @param screen
     */
    public PaymentModeMultiChoiceListener(ReceiptsOrderAndFilterScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int which, boolean isChecked) {
        if (isChecked) {
            screen.filterData.addPaymentMode(screen.paymentModeValues[which],
                                             (String) screen.paymentModeNames[which]);
        } else {
            screen.filterData.removePaymentMode(screen.paymentModeValues[which]);
        }
    }
}
