/*
 * Opens a dialog on a view click that offers three ways to list pending bills, titled with the
 * activity's title. A row choice goes to BillSortItemClickListener and Cancel goes to
 * BillSortCancelListener; both are given this listener so they reach the same SalesPendingBills
 * screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.app.AlertDialog;
import android.view.View;

final class BillSortMenuClickListener
    implements android.view.View.OnClickListener
{
    final SalesPendingBills activity;

    private BillSortMenuClickListener(SalesPendingBills activity)
    {
        this.activity = activity;
    }

    BillSortMenuClickListener(SalesPendingBills activity, byte unused)
    {
        this(activity);
    }

    @Override
    public final void onClick(View view)
    {
        // This order fixes the indexes 0 to 2 that BillSortItemClickListener switches on, so a
        // reorder here must be mirrored there.
        String[] items = new String[] {
            "All By Bill Date", "All By Due Date", "Select Date"
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getTitle().toString());
        builder.setItems(items, new BillSortItemClickListener(this));
        builder.setNegativeButton("Cancel", new BillSortCancelListener(this));
        builder.show();
    }
}
