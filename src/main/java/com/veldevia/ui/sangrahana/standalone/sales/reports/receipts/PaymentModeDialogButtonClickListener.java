/*
 * Click handler for the payment mode button of the receipts filter screen. It asks the screen to
 * show its managed dialog with id 6.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.view.View;

final class PaymentModeDialogButtonClickListener implements View.OnClickListener {
    final ReceiptsOrderAndFilterScreen screen;

    PaymentModeDialogButtonClickListener(ReceiptsOrderAndFilterScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        this.screen.showDialog(6);
    }
}
