/*
 * Finishes the category setup option screen when the header's icon view is clicked.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.view.View;

final class CategorySetupFinishListener implements View.OnClickListener
{
    final CategorySetupOptionScreen screen;

    CategorySetupFinishListener(CategorySetupOptionScreen option)
    {
        this.screen=option;
    }

    @Override
    public void onClick(View v)
    {
        screen.finish();
    }
}
