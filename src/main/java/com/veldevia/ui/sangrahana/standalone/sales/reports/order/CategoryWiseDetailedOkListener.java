/*
 * Handles the OK button of the alert shown after a detailed category export; the click does
 * nothing itself, and the dialog closes through AlertDialog's default button handling.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;

final class CategoryWiseDetailedOkListener implements DialogInterface.OnClickListener
{
    final CategoryWiseOrdersDetailedExportTask task;
    
    CategoryWiseDetailedOkListener(CategoryWiseOrdersDetailedExportTask task)
    {
        this.task = task;
    }

    public final void onClick(DialogInterface dialogInterface, int i)
    {

    }
}
