/*
 * Closes the import results alert by cancelling it when its Ok button is pressed.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.content.DialogInterface;

final class ImportResultDialogListener implements DialogInterface.OnClickListener
{
    final CategoryImportTask parent;

    ImportResultDialogListener(CategoryImportTask asyncTask)
    {
        this.parent=asyncTask;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
