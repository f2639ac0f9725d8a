/*
 * Opens the Catagories activity from the setup option screen when its Categories button is
 * clicked, without asking for a result.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.content.Intent;
import android.view.View;

final class OpenCategoriesListener implements View.OnClickListener
{
    final CategorySetupOptionScreen screen;

    OpenCategoriesListener(CategorySetupOptionScreen option)
    {
        this.screen=option;
    }

    @Override
    public void onClick(View v)
    {
        Intent intent = new Intent(screen,Catagories.class);
        screen.startActivity(intent);
    }

}
