/*
 * On click, switches EditOfferScheme between criteria mode and flat-amount mode, based on
 * criteriaCheck.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.view.View;

final class OfferTypeSwitch implements View.OnClickListener {
    final EditOfferScheme scheme;

    OfferTypeSwitch(EditOfferScheme scheme) {
        this.scheme = scheme;
    }

    @Override
    public final void onClick(View view) {
        if (scheme.criteriaCheck.isChecked()) {
            scheme.criteriaContainer.setVisibility(View.VISIBLE);
            scheme.addCriteriaButton.setVisibility(View.VISIBLE);
            scheme.addContainer.setVisibility(View.VISIBLE);
            scheme.amountEdit.setVisibility(View.GONE);
        } else {
            scheme.criteriaContainer.setVisibility(View.GONE);
            scheme.addCriteriaButton.setVisibility(View.GONE);
            scheme.amountEdit.setVisibility(View.VISIBLE);
            scheme.addContainer.setVisibility(View.GONE);
            scheme.criteriaContainer.removeAllViews();
            scheme.criteriaLayouts.clear();
            scheme.criteriaCount = 0;
        }
    }
}
