/*
 * On click, switches EditDiscountScheme between criteria mode and flat-amount mode, based on
 * allCheck.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.view.View;

final class SchemeTypeSwitch implements View.OnClickListener {
    final EditDiscountScheme scheme;

    SchemeTypeSwitch(EditDiscountScheme scheme) {
        this.scheme = scheme;
    }

    @Override
    public final void onClick(View view) {
        if (scheme.allCheck.isChecked()) {
            scheme.criteriaContainer.setVisibility(View.VISIBLE);
            scheme.amountLayout.setVisibility(View.GONE);
            scheme.addCriteriaButton.setVisibility(View.VISIBLE);
        } else {
            scheme.criteriaContainer.setVisibility(View.GONE);
            scheme.addCriteriaButton.setVisibility(View.GONE);
            scheme.amountLayout.setVisibility(View.VISIBLE);
            scheme.criteriaContainer.removeAllViews();
            scheme.criteriaViews.clear();
            scheme.criteriaCount = 0;
        }
    }
}
