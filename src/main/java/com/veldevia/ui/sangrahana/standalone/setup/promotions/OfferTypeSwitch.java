package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.view.View;

final class OfferTypeSwitch implements View.OnClickListener {
    final EditOfferScheme scheme;

    OfferTypeSwitch(EditOfferScheme scheme) {
        this.scheme = scheme;
    }

    @Override
    public final void onClick(View view) {
        // Criteria mode shows the criteria controls and addContainer, and hides the amount field.
        if (scheme.criteriaCheck.isChecked()) {
            scheme.criteriaContainer.setVisibility(0);
            scheme.addCriteriaButton.setVisibility(0);
            scheme.addContainer.setVisibility(0);
            scheme.amountEdit.setVisibility(8);
        } else {
            scheme.criteriaContainer.setVisibility(8);
            scheme.addCriteriaButton.setVisibility(8);
            scheme.amountEdit.setVisibility(0);
            scheme.addContainer.setVisibility(8);
            // Leaving criteria mode discards every row and resets the count, so new rows number
            // from 1 again.
            scheme.criteriaContainer.removeAllViews();
            scheme.criteriaLayouts.clear();
            scheme.criteriaCount = 0;
        }
    }
}
