/*
 * Click handler for the start date button of the receipts filter screen. It asks the screen to
 * show its managed dialog with id 3.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.view.View;

final class StartDateButtonClickListener implements View.OnClickListener {
    final ReceiptsOrderAndFilterScreen screen;

    StartDateButtonClickListener(ReceiptsOrderAndFilterScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        this.screen.showDialog(3);
    }
}
