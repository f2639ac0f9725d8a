/*
 * Cancels the alert shown when a commodity chosen for deletion still has stock above zero. The
 * delete does not go ahead.
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.content.DialogInterface;

final class DeleteStockAlertClickListener
    implements DialogInterface.OnClickListener
{

    final DeleteConfirmClickListener parent;

    DeleteStockAlertClickListener(DeleteConfirmClickListener delete)
    {
        parent = delete;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}
