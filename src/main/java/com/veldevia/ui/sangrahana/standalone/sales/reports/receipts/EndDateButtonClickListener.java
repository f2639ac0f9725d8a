/*
 * Click handler for the end date button of the receipts filter screen. It asks the screen to show
 * its managed dialog with id 4.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.view.View;

final class EndDateButtonClickListener implements View.OnClickListener {
    final ReceiptsOrderAndFilterScreen screen;

    EndDateButtonClickListener(ReceiptsOrderAndFilterScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        this.screen.showDialog(4);
    }
}
