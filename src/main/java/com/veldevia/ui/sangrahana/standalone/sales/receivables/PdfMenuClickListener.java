/*
 * Opens a dialog on a view click that lists four PDF and printing options, titled with the
 * ClientDateWiseBillSummary screen's title. Row picks go to PdfMenuItemClickListener and Cancel
 * goes to PdfMenuCancelListener, and both are given this listener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.app.AlertDialog;
import android.view.View;

final class PdfMenuClickListener
    implements android.view.View.OnClickListener
{
    final ClientDateWiseBillSummary activity;

    private PdfMenuClickListener(ClientDateWiseBillSummary activity)
    {
        this.activity = activity;
    }

    PdfMenuClickListener(ClientDateWiseBillSummary activity, byte unused)
    {
        this(activity);
    }

    @Override
    public final void onClick(View view)
    {
        // Rows are indexed 0 to 3 in this order when passed to PdfMenuItemClickListener.
        String[] items = new String[] {
            "View PDF", "Export PDF", "Mail PDF", "Print-Portable Printer"
        };
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setTitle(activity.getTitle().toString());
        builder.setItems(items, new PdfMenuItemClickListener(this));
        builder.setNegativeButton("Cancel", new PdfMenuCancelListener(this));
        builder.show();
    }
}
