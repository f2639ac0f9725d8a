package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

import android.content.DialogInterface;

/**
 * OK button of the mail-finished dialog; the dialog's own button handling closes it.
 */
final class MailDoneListener
    implements android.content.DialogInterface.OnClickListener
{

    public final void onClick(DialogInterface dialog, int which)
    {
    }

    MailDoneListener(MailOrdersTask mailorderstask)
    {
        task = mailorderstask;
    }

    final MailOrdersTask task;
}
