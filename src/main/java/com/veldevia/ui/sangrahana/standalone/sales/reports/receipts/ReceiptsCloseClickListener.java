/*
 * Close button handler for the receipts list that finishes that activity. The two-argument
 * constructor only forwards the list and ignores its byte.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.view.View;

final class ReceiptsCloseClickListener implements View.OnClickListener {
    final ReceiptsList list;

    ReceiptsCloseClickListener(ReceiptsList list) {
        this.list = list;
    }

    ReceiptsCloseClickListener(ReceiptsList list, byte ignored) {
        this(list);
    }

    @Override
    public final void onClick(View view) {
        this.list.finish();
    }
}
