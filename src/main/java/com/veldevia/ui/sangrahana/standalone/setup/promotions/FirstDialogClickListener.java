/*
 * Click handler that asks AddDiscountScheme to show its managed dialog with id 0 through the
 * activity's showDialog mechanism.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.view.View;

final class FirstDialogClickListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        scheme.showDialog(0);
    }

    FirstDialogClickListener(AddDiscountScheme adddiscountscheme)
    {
        scheme = adddiscountscheme;
    }

    final AddDiscountScheme scheme;
}
