/*
 * Switches the AddDiscountScheme form between criteria mode and flat-value mode according to
 * secondaryCheck. It toggles the criteria container, the add button and optionalLayout.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.view.View;
import android.widget.Button;

final class DiscountModeListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        if(scheme.secondaryCheck.isChecked())
        {
            scheme.criteriaContainer.setVisibility(View.VISIBLE);
            button.setVisibility(View.VISIBLE);
            scheme.optionalLayout.setVisibility(View.GONE);
        } else
        {
            // Leaving criteria mode discards every criteria row: the views, the criteriaViews list
            // and the index counter are all reset. With the counter back at 0, the next add starts
            // again at 1.
            scheme.criteriaContainer.setVisibility(View.GONE);
            button.setVisibility(View.GONE);
            scheme.optionalLayout.setVisibility(View.VISIBLE);
            scheme.criteriaContainer.removeAllViews();
            scheme.criteriaViews.clear();
            scheme.criteriaIndex = 0;
        }
    }

    DiscountModeListener(AddDiscountScheme adddiscountscheme, Button button1)
    {
        scheme = adddiscountscheme;
        button = button1;
    }

    final AddDiscountScheme scheme;
    private final Button button;
}
