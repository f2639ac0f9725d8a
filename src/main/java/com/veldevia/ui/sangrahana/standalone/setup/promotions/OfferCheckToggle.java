/*
 * On each click, reads the screen's alwaysCheck box. Shows the given layout while the box is
 * unchecked, and hides it as GONE (taking no space) while it is checked.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.view.View;
import android.widget.LinearLayout;

final class OfferCheckToggle implements View.OnClickListener {
    private final LinearLayout schemeTypeLayout;
    final EditOfferScheme scheme;

    OfferCheckToggle(EditOfferScheme scheme, LinearLayout layout) {
        this.scheme = scheme;
        schemeTypeLayout = layout;
    }

    @Override
    public final void onClick(View view) {
        if (!scheme.alwaysCheck.isChecked()) {
            schemeTypeLayout.setVisibility(View.VISIBLE);
        } else {
            schemeTypeLayout.setVisibility(View.GONE);
        }
    }
}
