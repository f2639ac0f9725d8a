/*
 * Click handler that asks AddDiscountScheme to show its managed dialog with id 1, the counterpart
 * of FirstDialogClickListener's id 0.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.view.View;

final class SecondDialogClickListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        scheme.showDialog(1);
    }

    SecondDialogClickListener(AddDiscountScheme adddiscountscheme)
    {
        scheme = adddiscountscheme;
    }

    final AddDiscountScheme scheme;
}
