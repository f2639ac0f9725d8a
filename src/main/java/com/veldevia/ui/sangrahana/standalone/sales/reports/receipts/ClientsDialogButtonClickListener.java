/*
 * Click handler for a button on the receipts filter screen. It asks that screen to show the
 * managed dialog registered under id 2.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.view.View;

final class ClientsDialogButtonClickListener implements View.OnClickListener {
    final ReceiptsOrderAndFilterScreen screen;

    ClientsDialogButtonClickListener(ReceiptsOrderAndFilterScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        this.screen.showDialog(2);
    }
}
