/*
 * Handles a click that adds one more criteria row to an AddDiscountScheme screen. It increments
 * the screen's criteriaIndex and passes the new value to AddDiscountScheme.addCriteriaView.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.view.View;

final class AddCriteriaListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        AddDiscountScheme adddiscountscheme = scheme;
        AddDiscountScheme adddiscountscheme1 = scheme;
        // This is a pre-increment, so with criteriaIndex at 0 the first click stores and passes 1.
        int i = 1 + adddiscountscheme1.criteriaIndex;
        adddiscountscheme1.criteriaIndex = i;
        AddDiscountScheme.addCriteriaView(adddiscountscheme, i);
    }

    AddCriteriaListener(AddDiscountScheme adddiscountscheme)
    {
        scheme = adddiscountscheme;
    }

    final AddDiscountScheme scheme;
}
