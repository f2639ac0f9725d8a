/*
 * OK handler for the dialog naming the mailed total sales file; clicking it simply cancels the
 * dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.DialogInterface;

final class TotalSalesMailCancelListener implements DialogInterface.OnClickListener
{
    final ExportTotalSalesTask task;

    TotalSalesMailCancelListener(final ExportTotalSalesTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
    }
}
