/*
 * Click handler that makes the given layout visible and appends another criteria row to an
 * AddOffersScheme screen. It numbers the row by incrementing the screen's criteriaIndex before
 * calling addCriteriaView; for example, from 2 the new row gets 3.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.view.View;
import android.widget.LinearLayout;

final class OffersAddCriteriaListener implements View.OnClickListener {

	private final LinearLayout layout;
	final AddOffersScheme offersScheme;
	
    OffersAddCriteriaListener(AddOffersScheme discountImpl, LinearLayout linearLayout) {
		offersScheme = discountImpl;
		layout = linearLayout;
	}

	public final void onClick(View view) {
		layout.setVisibility(View.VISIBLE);
		AddOffersScheme addDiscountScheme = offersScheme;
		AddOffersScheme addDiscountscheme = offersScheme;
		int index = addDiscountscheme.criteriaIndex + 1;
		addDiscountscheme.criteriaIndex = index;
		AddOffersScheme.addCriteriaView(addDiscountScheme, index);
	}
}
