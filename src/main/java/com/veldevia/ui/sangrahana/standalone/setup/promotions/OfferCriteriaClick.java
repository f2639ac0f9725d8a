/*
 * Each click makes the add container visible and adds one more criteria row to EditOfferScheme.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.view.View;

final class OfferCriteriaClick implements View.OnClickListener {
    final EditOfferScheme scheme;

    OfferCriteriaClick(EditOfferScheme scheme) {
        this.scheme = scheme;
    }

    @Override
    public final void onClick(View view) {
        scheme.addContainer.setVisibility(View.VISIBLE);
        // The counter rises before addCriteria is called, so the first row added gets 1, the next
        // 2.
        int i = scheme.criteriaCount + 1;
        scheme.criteriaCount = i;
        scheme.addCriteria(i);
    }
}
