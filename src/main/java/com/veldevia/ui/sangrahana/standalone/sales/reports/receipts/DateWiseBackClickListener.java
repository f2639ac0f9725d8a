/*
 * Closes the date-wise receipts screen when its back view is clicked, by finishing the activity it
 * holds.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.view.View;

final class DateWiseBackClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        receipts.finish();
    }

    DateWiseBackClickListener(DateWiseReceipts receipts)
    {
        this.receipts = receipts;
    }

    /**
     * Same as the one-argument constructor; only the activity is kept.
     */
    DateWiseBackClickListener(DateWiseReceipts receipts, byte marker)
    {
        this(receipts);
    }

    final DateWiseReceipts receipts;
}
