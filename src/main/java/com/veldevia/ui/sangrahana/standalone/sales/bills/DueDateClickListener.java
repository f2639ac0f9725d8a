package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Opens the due date picker (dialog id 0) only for credit bills. Any other payment mode gets a
 * toast.
 */
final class DueDateClickListener
        implements View.OnClickListener {
    final BillScreen screen;

    /**
     * Creates a new instance of this listener.
     *
     * @param parent the parent screen element
     */

    DueDateClickListener(final BillScreen parent) {
        super();
        this.screen = parent;
    }

    /**
     * Handles the click event.
     *
     * @param view the view being clicked
     */

    @Override
    public final void onClick(final View view) {

        // The comparison is case-sensitive and matches the exact text PaymentTypeSelectListener
        // stores.
        if (this.screen.billSession.getPaymentMode().equals("Credit")) {

            /* only allow due date to be changed for credit bills */
            this.screen.showDialog(0);

        } else {

            ReceiptPrinter.getInstance().showLongToast(this.screen, "Can not alter due date for cash bills.");
        }
    }
}
