package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.view.View;

/**
 * Back button handler. Finishing the activity returns to the screen that opened this report.
 */
final class DateWiseBackClickListener
    implements android.view.View.OnClickListener
{

    @Override
    public final void onClick(View view)
    {
        receipts.finish();
    }

    DateWiseBackClickListener(DateWiseReceipts datewisereceipts)
    {
        receipts = datewisereceipts;
    }

    DateWiseBackClickListener(DateWiseReceipts datewisereceipts, byte marker)
    {
        this(datewisereceipts);
    }

    final DateWiseReceipts receipts;
}
