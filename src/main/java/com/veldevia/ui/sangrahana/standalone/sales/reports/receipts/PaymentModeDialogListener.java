/*
 * Handles the payment mode dialog's positive button by rewriting the screen's payment mode label
 * from the filter's current selection, which PaymentModeMultiChoiceListener keeps up to date while
 * boxes are ticked. Any other button leaves the label as it was.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.content.DialogInterface;

import java.util.Enumeration;

/**
 * Listener class which listens payment mode handler.
 */
public final class PaymentModeDialogListener implements DialogInterface.OnClickListener {

    /**
     * Receipts screen
     */
    final ReceiptsOrderAndFilterScreen screen;

    /**
     * constructor
     *
     * @param screen
     */
    public PaymentModeDialogListener(ReceiptsOrderAndFilterScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onClick(DialogInterface dialog, int key) {
        switch (key) {

            case DialogInterface.BUTTON_POSITIVE:
                screen.paymentModeLabel.setText("Chosen Payment Mode :");
                // The label is rebuilt by reading its own text back and appending to it, and index
                // only puts a comma before each entry after the first. For example, selections
                // named A and B give "Chosen Payment Mode :A,B" in enumeration order, and an empty
                // selection leaves just the prefix.
                int index = 0;
                Enumeration enume = screen.filterData.getSelectedPaymentModes().keys();
                while (enume.hasMoreElements()) {
                    if (index > 0) {
                        screen.paymentModeLabel.setText(screen.paymentModeLabel.getText().toString() + ",");
                    }
                    screen.paymentModeLabel.setText(
                            screen.paymentModeLabel.getText().toString() + (String) screen.filterData
                                                                                 .getSelectedPaymentModes()
                                                                                 .get(enume.nextElement()));
                    ++index;
                }
                break;
            default:
        }
    }
}
