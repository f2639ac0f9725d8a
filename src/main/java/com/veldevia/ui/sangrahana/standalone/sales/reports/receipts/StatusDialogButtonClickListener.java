/*
 * Click handler for the status button of the receipts filter screen. It asks the screen to show
 * its managed dialog with id 5.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.view.View;

final class StatusDialogButtonClickListener implements View.OnClickListener {
    final ReceiptsOrderAndFilterScreen screen;

    StatusDialogButtonClickListener(ReceiptsOrderAndFilterScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        this.screen.showDialog(5);
    }
}
