/*
 * Re-applies the transaction list screen's date filter on click, reading the screen's fromMillis
 * and toMillis at that moment so any range change made since construction is used.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.view.View;

final class TransactionRefreshClickListener implements View.OnClickListener {

    final ClientSalesTransactionListScreen screen;

    TransactionRefreshClickListener(ClientSalesTransactionListScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        screen.filterByDate(screen.fromMillis, screen.toMillis);
    }
}
