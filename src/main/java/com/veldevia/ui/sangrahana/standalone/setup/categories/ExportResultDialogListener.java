/*
 * Handles the OK button of the export result alert. It takes no action and leaves dismissal to the
 * dialog.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.content.DialogInterface;

final class ExportResultDialogListener implements DialogInterface.OnClickListener
{
    final CategoryExportTask parent;

    ExportResultDialogListener(CategoryExportTask task)
    {
        this.parent=task;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) { }
}
