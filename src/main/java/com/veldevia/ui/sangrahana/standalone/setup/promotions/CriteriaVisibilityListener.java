/*
 * Shows the given layout when the scheme's primaryCheck box is unchecked and hides it with GONE,
 * so it takes no space, when checked. The box state is read afresh on each click.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.view.View;
import android.widget.LinearLayout;

final class CriteriaVisibilityListener
    implements android.view.View.OnClickListener
{

    public final void onClick(View view)
    {
        if(!scheme.primaryCheck.isChecked())
            layout.setVisibility(View.VISIBLE);
        else
            layout.setVisibility(View.GONE);
    }

    CriteriaVisibilityListener(AddDiscountScheme adddiscountscheme, LinearLayout linearlayout)
    {
        scheme = adddiscountscheme;
        layout = linearlayout;
    }

    final AddDiscountScheme scheme;
    private final LinearLayout layout;
}
