/*
 * Handles the Cancel button of the bill-sort dialog built by BillSortMenuClickListener by
 * dismissing that dialog, so no new filter is applied to the list.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;

final class BillSortCancelListener
    implements android.content.DialogInterface.OnClickListener
{
    final BillSortMenuClickListener menuListener;

    BillSortCancelListener(BillSortMenuClickListener menuListener)
    {
        this.menuListener = menuListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
    }
}
