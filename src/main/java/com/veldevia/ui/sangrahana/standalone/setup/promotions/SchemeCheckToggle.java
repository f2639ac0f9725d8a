/*
 * On each click, reads EditDiscountScheme's activeCheck. Shows the given layout while the box is
 * unchecked, and hides it as GONE while it is checked.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.view.View;
import android.widget.LinearLayout;

final class SchemeCheckToggle implements View.OnClickListener {
    private final LinearLayout schemeTypeLayout;
    final EditDiscountScheme scheme;

    SchemeCheckToggle(EditDiscountScheme scheme, LinearLayout layout) {
        this.scheme = scheme;
        schemeTypeLayout = layout;
    }

    @Override
    public final void onClick(View view) {
        if (!scheme.activeCheck.isChecked()) {
            schemeTypeLayout.setVisibility(View.VISIBLE);
        } else {
            schemeTypeLayout.setVisibility(View.GONE);
        }
    }
}
