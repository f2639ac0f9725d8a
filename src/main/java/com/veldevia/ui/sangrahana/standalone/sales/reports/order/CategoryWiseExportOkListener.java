/*
 * Handles the OK button of the alert shown after a category-wise export; the click does nothing,
 * and AlertDialog's default button handling closes the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;

final class CategoryWiseExportOkListener implements DialogInterface.OnClickListener
{
    final CategoryWiseOrdersExportTask task; 
    
    CategoryWiseExportOkListener(CategoryWiseOrdersExportTask task)
    {
        this.task = task;
    }

    public final void onClick(DialogInterface dialogInterface, int i)
    {
    }
}
