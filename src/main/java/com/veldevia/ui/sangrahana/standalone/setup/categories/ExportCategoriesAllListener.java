/*
 * Starts OrgCodeAskScreen with request code 4. On RESULT_OK, CategorySetupOptionScreen opens the
 * folder picker, and CategoryExportTask then runs its case 4 branch.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

final class ExportCategoriesAllListener implements View.OnClickListener
{
    final CategorySetupOptionScreen screen;

    ExportCategoriesAllListener(CategorySetupOptionScreen option)
    {
        this.screen=option;
    }

    @Override
    public void onClick(View v)
    {
        Intent orgCodeAskScreen = new Intent(screen,OrgCodeAskScreen.class);
        screen.startActivityForResult(orgCodeAskScreen,4);
    }
}
