/*
 * Cancels the delete confirmation dialog when No is pressed. The commodity and the screen's
 * selected id are left as they were.
 */
package com.veldevia.ui.sangrahana.standalone.setup.commodities;

import android.content.DialogInterface;

final class DeleteCancelClickListener
    implements DialogInterface.OnClickListener
{

    final CommodityLongClickListener parent;

    DeleteCancelClickListener(CommodityLongClickListener l)
    {
        parent = l;
    }

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }
}
