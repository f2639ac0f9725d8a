package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.os.Handler;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Opens the customer chooser unless the bill already has a customer and items.
 */
final class CustomerChangeClickListener implements View.OnClickListener {
    final BillScreen screen;

    /**
     * Creates a new instance of this customer change listener.
     *
     * @param parent the parent screen element
     */

    CustomerChangeClickListener(final BillScreen parent) {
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

        BillAddresses ba = this.screen.billSession.getCustomer();

        // A change is refused only when the customer, its code and name, and at least one item are
        // all present. A null customer or field allows it.
        if (!(ba == null || ba.partyName == null || ba.partyCode == null) && this.screen.billSession.getItems().size() > 0) {
            ReceiptPrinter.getInstance().showLongToast(this.screen, "Can't change customer when items are added to bill. Please clear bill from MORE options to proceed.");
        } else {

            ReceiptPrinter.getInstance().showShortToast(this.screen, "Please wait while loading ...");
            // The chooser opens two seconds after the loading toast.
            new Handler().postDelayed(new CustomerChooseRunnable(this), 2000);
        }
    }

}
