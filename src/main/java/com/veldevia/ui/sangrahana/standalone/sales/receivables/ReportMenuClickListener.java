/*
 * Opens a dialog on a view click that offers five actions for the client's pending bills, titled
 * with the ClientDateWisePendingBills screen's title. The chosen row goes to BillActionListener
 * and Cancel goes to DismissDialogListener3, and both are built with this listener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.app.AlertDialog;
import android.view.View;

final class ReportMenuClickListener
    implements android.view.View.OnClickListener
{
    final ClientDateWisePendingBills activity;

    private ReportMenuClickListener(ClientDateWisePendingBills activity)
    {
        this.activity = activity;
    }

    ReportMenuClickListener(ClientDateWisePendingBills activity, byte unused)
    {
        this(activity);
    }

    @Override
    public final void onClick(View view)
    {
        // BillActionListener receives the tapped row's position in this array, 0 for the first
        // item through 4 for the last.
        String[] items = new String[] {
            "Receive All", "Summary", "View XLS", "Export XLS", "Mail XLS"
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getTitle().toString());
        builder.setItems(items, new BillActionListener(this));
        builder.setNegativeButton("Cancel", new DismissDialogListener3(this));
        builder.show();
    }
}
