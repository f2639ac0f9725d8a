/*
 * Each click adds a criteria view to EditDiscountScheme. criteriaCount rises first, so views are
 * numbered 1, 2, 3 in order.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.view.View;

final class SchemeCriteriaClick implements View.OnClickListener {
    final EditDiscountScheme scheme;

    SchemeCriteriaClick(EditDiscountScheme scheme) {
        this.scheme = scheme;
    }

    @Override
    public final void onClick(View view) {
        int i = scheme.criteriaCount + 1;
        scheme.criteriaCount = i;
        scheme.addCriteriaView(i);
    }
}
