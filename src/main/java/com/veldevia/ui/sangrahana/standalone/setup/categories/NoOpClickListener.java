/*
 * Gives the option screen's placeholder button a click handler that does nothing.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.view.View;

final class NoOpClickListener implements View.OnClickListener
{
    final CategorySetupOptionScreen screen;

    NoOpClickListener(CategorySetupOptionScreen option)
    {
        this.screen=option;
    }


    @Override
    public void onClick(View v) { }
}
