/*
 * Cancel-button handler for the status-wise menu alert; it dismisses the clicked dialog and does
 * not read the menu listener it keeps.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.content.DialogInterface;

final class DialogDismissListener
    implements android.content.DialogInterface.OnClickListener
{

    final StatusWiseReceiptsMenuClickListener owner;

    DialogDismissListener(StatusWiseReceiptsMenuClickListener owner)
    {
        super();
        this.owner = owner;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
