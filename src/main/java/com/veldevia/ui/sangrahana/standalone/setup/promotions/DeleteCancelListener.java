/*
 * Handles the negative button of the delete confirmation built by OfferLongClickListener. It only
 * cancels the dialog, so no record is removed.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.content.DialogInterface;

final class DeleteCancelListener
    implements android.content.DialogInterface.OnClickListener
{

    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.cancel();
    }

    DeleteCancelListener(OfferLongClickListener offerlongclicklistener)
    {
        parent = offerlongclicklistener;
    }

    final OfferLongClickListener parent;
}
