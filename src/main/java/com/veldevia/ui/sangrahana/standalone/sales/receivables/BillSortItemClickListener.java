/*
 * Acts on the row picked in the bill-sort dialog. The first two rows reapply the pending-bills
 * list on the owning SalesPendingBills screen with a named filter, and the third opens a
 * date-selection screen whose result returns under request code 4.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.SalesDateSelection;

final class BillSortItemClickListener
    implements android.content.DialogInterface.OnClickListener
{
    final BillSortMenuClickListener menuListener;

    BillSortItemClickListener(BillSortMenuClickListener menuListener)
    {
        this.menuListener = menuListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        // which is the row's position in the items array built by BillSortMenuClickListener, so 0
        // to 2 follow that order; any other value returns without action.
        switch (which)
        {
        default:
            return;

        case 0:
            menuListener.activity.applyFilter("All By Bill Date");
            return;

        case 1:
            menuListener.activity.applyFilter("All By Due Date");
            return;

        case 2:
            // Started for a result, so the chosen range reaches the activity's result handling
            // under code 4 rather than being filtered here.
            Intent intent = new Intent(menuListener.activity, SalesDateSelection.class);
            menuListener.activity.startActivityForResult(intent, 4);
            break;
        }
    }
}
