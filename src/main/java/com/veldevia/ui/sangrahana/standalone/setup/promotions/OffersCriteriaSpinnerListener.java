/*
 * Selection handler that rebuilds the criteria area of an AddOffersScheme screen. On each pick it
 * removes every criteria row, resets criteriaIndex to 0, and adds one fresh row numbered 1, so
 * rows built for the previous choice do not remain.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.view.View;
import android.widget.AdapterView;

final class OffersCriteriaSpinnerListener implements android.widget.AdapterView.OnItemSelectedListener {

	final AddOffersScheme offersScheme;

	OffersCriteriaSpinnerListener(AddOffersScheme discountImpl) {
		offersScheme = discountImpl;
	}

	public final void onItemSelected(AdapterView adapterview, View view, int position, long id) {
		offersScheme.criteriaContainer.removeAllViews();
		offersScheme.criteriaIndex = 0;
		AddOffersScheme addDiscountScheme = offersScheme;
		AddOffersScheme addDiscountscheme = offersScheme;
		int index = addDiscountscheme.criteriaIndex + 1;
		addDiscountscheme.criteriaIndex = index;
		AddOffersScheme.addCriteriaView(addDiscountScheme, index);
	}

	/**
	 * Rows are cleared only on a real selection; losing the selection leaves them as they are.
	 */
	public final void onNothingSelected(AdapterView adapterview) {
	}

}
