package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;

/**
 * OK button of the completion alert. AlertDialog dismisses itself, so nothing else runs here.
 */
final class MailDoneOkListener
    implements android.content.DialogInterface.OnClickListener
{
    final MailBillsXlsTask task;

    MailDoneOkListener(MailBillsXlsTask mailbillsxlstask)
    {
        task = mailbillsxlstask;
    }

    @Override
    public final void onClick(DialogInterface dialoginterface, int i)
    {
    }
}
