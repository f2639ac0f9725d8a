/*
 * Starts OrgCodeAskScreen for the import flow once the user confirms, using the option screen held
 * by the click listener.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

final class ImportConfirmListener implements DialogInterface.OnClickListener
{
    final ImportCategoriesClickListener parent;

    ImportConfirmListener(ImportCategoriesClickListener clickListener)
    {
        this.parent=clickListener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        Intent orgCodeAskScreen = new Intent(parent.screen,OrgCodeAskScreen.class);
        // With request code 6, CategorySetupOptionScreen opens the file picker next on RESULT_OK.
        parent.screen.startActivityForResult(orgCodeAskScreen,6);
    }
}
