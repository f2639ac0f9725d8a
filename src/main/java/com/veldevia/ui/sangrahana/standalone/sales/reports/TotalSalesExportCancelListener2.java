/*
 * Neutral-button handler for the dialog that reports an exported total sales file; a click only
 * cancels that dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.DialogInterface;

final class TotalSalesExportCancelListener2 implements DialogInterface.OnClickListener
{
    final ExportTotalSalesTask task;

    TotalSalesExportCancelListener2(final ExportTotalSalesTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
    }
}
