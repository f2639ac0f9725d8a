/*
 * OK-button handler for the mail-finished message; its body is empty, so the dialog closes only
 * through the platform's default button behaviour.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;

final class MailDoneOkListener
    implements android.content.DialogInterface.OnClickListener
{
    final MailBillsXlsTask task;

    MailDoneOkListener(MailBillsXlsTask task)
    {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
    }
}
