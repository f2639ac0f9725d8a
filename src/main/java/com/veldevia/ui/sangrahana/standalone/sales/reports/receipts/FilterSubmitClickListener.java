/*
 * Submit handler for the receipts filter screen. It first checks that some clients and some
 * statuses are chosen, and shows a toast instead of going on if not. The client check runs first,
 * so at most one toast appears per press. When both checks pass, it opens the report screen chosen
 * in the spinner and passes the screen's filterData as the FILTER_DATA extra.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class FilterSubmitClickListener implements View.OnClickListener {
    final ReceiptsOrderAndFilterScreen screen;

    /**
     * Only reached through the two-argument constructor below.
     */
    private FilterSubmitClickListener(ReceiptsOrderAndFilterScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        // Blocks only when "all" is off and the selection is empty; either all turned on or at
        // least one selected entry passes.
        if(!this.screen.filterData.getAllTycoons() && this.screen.filterData.getSelectedTycoons().size() == 0) {
            // The same ReceiptPrinter flag that sets the label wording elsewhere decides whether
            // the toast says Flats or Clients.
            if(ReceiptPrinter.getInstance().isFlagThreeSet(this.screen)) {
                ReceiptPrinter.getInstance().showShortToast(this.screen, "Please select the Flats.");
            } else {
                ReceiptPrinter.getInstance().showShortToast(this.screen, "Please select the Clients.");
            }
        } else if(!this.screen.filterData.getAllStatuses() && this.screen.filterData.getSelectedStatuses().size() == 0) {
            ReceiptPrinter.getInstance().showShortToast(this.screen, "Please select the Status.");
        } else {
            // Open the report view chosen in the spinner
            switch(this.screen.filterSpinner.getSelectedItemPosition()) {
                // Positions 0 to 4 open the plain list and the date-wise, client-wise, status-wise
                // and payment-mode-wise views; any other position opens nothing.
                case 0:
                    // Each target receives the same filterData object under the key "FILTER_DATA",
                    // so the report screens must read that key.
                    this.screen.startActivity((new Intent(this.screen, ReceiptsList.class)).putExtra("FILTER_DATA", this.screen.filterData));
                    break;
                case 1:
                    this.screen.startActivity((new Intent(this.screen, DateWiseReceipts.class)).putExtra("FILTER_DATA", this.screen.filterData));
                    break;
                case 2:
                    this.screen.startActivity((new Intent(this.screen, ClientWiseReceipts.class)).putExtra("FILTER_DATA", this.screen.filterData));
                    break;
                case 3:
                    this.screen.startActivity((new Intent(this.screen, StatusWiseReceipts.class)).putExtra("FILTER_DATA", this.screen.filterData));
                    break;
                case 4:
                    this.screen.startActivity((new Intent(this.screen, PaymentModeWiseReceipts.class)).putExtra("FILTER_DATA", this.screen.filterData));
            }
        }

    }

    /**
     * Forwards to the private constructor; the byte argument is ignored.
     */
    FilterSubmitClickListener(ReceiptsOrderAndFilterScreen screen, byte ignored) {
        this(screen);
    }
}
