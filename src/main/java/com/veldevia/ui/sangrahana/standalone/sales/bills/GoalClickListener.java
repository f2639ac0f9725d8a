package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Opens the goal screen for the bill's customer. It works only on devices with telephony; other
 * devices get a toast.
 */
final class GoalClickListener
        implements View.OnClickListener {
    final BillScreen screen;

    /**
     * Creates a new instance of the goal click listener.
     *
     * @param parent the parent screen element
     */

    GoalClickListener(final BillScreen parent) {
        super();
        this.screen = parent;
    }

    /**
     * Handles the click event for this listener.
     *
     * @param view the view being clicked
     */

    @Override
    public final void onClick(final View view) {

        if (!ReceiptPrinter.getInstance().hasTelephony(this.screen)) {
            ReceiptPrinter.getInstance().showLongToast(this.screen, "Device is not a Phone.");
        } else {
            Intent intent = new Intent(this.screen, GoalScreen.class);
            intent.putExtra("CLIENT_ID", this.screen.billSession.getCustomer().partyName);
            intent.putExtra("CLIENT_NAME", this.screen.billSession.getCustomer().partyCode);
            this.screen.startActivity(intent);
        }
    }
}
