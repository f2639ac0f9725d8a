/*
 * Closes the add-category screen when its cancel control is clicked, ending that activity without
 * saving anything.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.view.View;

/******************************************************************************
 * .........ADD CATEGORY CANCEL LISTENER CLASS .................
 ******************************************************************************/

final class AddCatagoryCancelListener implements View.OnClickListener
{
    /**
     * Activity that onClick finishes. It is set once, in the constructor.
     */
    final AddCatagory screen;

    AddCatagoryCancelListener(AddCatagory catagory)
    {
        screen = catagory;
    }

    @Override
    public final void onClick(View v)
    {
        screen.finish();
    }
}
