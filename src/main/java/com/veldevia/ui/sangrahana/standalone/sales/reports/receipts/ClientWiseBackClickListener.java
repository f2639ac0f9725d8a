/*
 * Closes the client-wise receipts screen when its back view is clicked, by calling finish on the
 * activity it holds.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.view.View;

final class ClientWiseBackClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        receipts.finish();
    }

    private ClientWiseBackClickListener(ClientWiseReceipts receipts)
    {
        this.receipts = receipts;
    }

    /**
     * Delegates to the private constructor, so only the activity is kept.
     */
    ClientWiseBackClickListener(ClientWiseReceipts receipts, byte marker)
    {
        this(receipts);
    }

    final ClientWiseReceipts receipts;
}
