/*
 * Cancels the import confirmation dialog when its Cancel button is pressed, so no code prompt or
 * import follows.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.content.DialogInterface;

final class ImportCancelListener implements DialogInterface.OnClickListener
{
    final ImportCategoriesClickListener parent;

    ImportCancelListener(ImportCategoriesClickListener clickListener)
    {
        this.parent=clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
    }
}
