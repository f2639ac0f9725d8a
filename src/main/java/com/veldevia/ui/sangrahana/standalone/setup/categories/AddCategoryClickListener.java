/*
 * Opens the add-category activity from the setup option screen and asks for a result.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.content.Intent;
import android.view.View;

final class AddCategoryClickListener implements View.OnClickListener
{
    final CategorySetupOptionScreen screen;

    AddCategoryClickListener(CategorySetupOptionScreen option)
    {
        this.screen=option;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(screen, AddCatagory.class);
        intent.putExtra("WHICH SCREEN", 261);
        // Request code 1 is the one CategorySetupOptionScreen handles as addResultCode, which
        // shows a toast on RESULT_OK.
        screen.startActivityForResult(intent, 1);
    }

}
