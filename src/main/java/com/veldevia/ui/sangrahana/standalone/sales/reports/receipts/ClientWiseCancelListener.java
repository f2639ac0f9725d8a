/*
 * Handles the Cancel button of the client-wise options dialog by dismissing that dialog, and keeps
 * the options listener that built it as its parent.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.content.DialogInterface;

final class ClientWiseCancelListener
    implements android.content.DialogInterface.OnClickListener
{

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }

    ClientWiseCancelListener(ClientWiseOptionsClickListener parent)
    {
        super();
        this.parent = parent;
    }

    final ClientWiseOptionsClickListener parent;
}
