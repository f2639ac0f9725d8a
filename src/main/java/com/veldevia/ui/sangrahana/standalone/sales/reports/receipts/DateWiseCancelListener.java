/*
 * Dismisses the dialog passed to onClick. It is built with the date-wise receipts activity, which
 * it keeps in its field.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.content.DialogInterface;

final class DateWiseCancelListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }

    DateWiseCancelListener(DateWiseReceipts receipts)
    {
        super();
        this.receipts = receipts;
    }

    final DateWiseReceipts receipts;
}
