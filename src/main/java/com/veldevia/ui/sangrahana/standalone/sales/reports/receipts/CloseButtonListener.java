/*
 * Click listener that finishes the StatusWiseReceipts activity it holds, which closes that screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.view.View;

final class CloseButtonListener
    implements android.view.View.OnClickListener
{

    final StatusWiseReceipts receipts;

    private CloseButtonListener(StatusWiseReceipts receipts)
    {
        super();
        this.receipts = receipts;
    }

    /**
     * Forwards to the private constructor; the byte argument is ignored.
     */
    CloseButtonListener(StatusWiseReceipts receipts, byte unused)
    {
        this(receipts);
    }

    public final void onClick(View view)
    {
        receipts.finish();
    }
}
