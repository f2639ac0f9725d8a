/*
 * Handles the OK button of the alert shown after a category-wise export that also opens the file;
 * the click does nothing, and AlertDialog's default handling closes the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;

final class CategoryWiseExportOpenOkListener implements DialogInterface.OnClickListener
{
    final CategoryWiseOrdersExportAndOpenTask task;
    
    CategoryWiseExportOpenOkListener(CategoryWiseOrdersExportAndOpenTask task)
    {
        this.task = task;
    }

    public final void onClick(DialogInterface dialogInterface, int i)
    {
    }
}
