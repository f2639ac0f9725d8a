/*
 * Starts OrgCodeAskScreen with request code 3. CategorySetupOptionScreen carries it through the
 * folder pick into CategoryExportTask's case 3 export, which uses the owner's display name.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

final class ExportCategoriesListener implements View.OnClickListener
{
    final CategorySetupOptionScreen screen;

    ExportCategoriesListener(CategorySetupOptionScreen option)
    {
        this.screen=option;
    }

    @Override
    public void onClick(View v)
    {
        Intent orgCodeAskScreen = new Intent(screen,OrgCodeAskScreen.class);
        screen.startActivityForResult(orgCodeAskScreen,3);
    }
}
