/*
 * Asks the user to confirm an import before anything else runs, with OK and Cancel buttons.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.app.AlertDialog;
import android.view.View;

final class ImportCategoriesClickListener implements View.OnClickListener
{

    final CategorySetupOptionScreen screen;

    ImportCategoriesClickListener(CategorySetupOptionScreen option)
    {
        this.screen=option;
    }

    @Override
    public void onClick(View v)
    {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(screen);
        alertDialogBuilder.setTitle("Import Categories");
        alertDialogBuilder.setMessage(screen.getString(2131099921));
        // OK goes to ImportConfirmListener, which starts the code prompt with request 6. Cancel
        // only closes this dialog.
        alertDialogBuilder.setPositiveButton("OK", new ImportConfirmListener(this)).setNegativeButton("Cancel", new ImportCancelListener(this));
        alertDialogBuilder.show();
    }
}
