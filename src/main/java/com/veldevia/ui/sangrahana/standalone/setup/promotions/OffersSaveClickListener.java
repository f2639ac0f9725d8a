/*
 * Click handler for the offers save button. It first stores the clicked view in criteriaView, then
 * requires a title and, in flat mode, a value; on the first empty field it shows an error there,
 * focuses it and stops. Otherwise it makes the button unclickable and opens OrgCodeAskScreen for a
 * result with request code 1.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.OrgCodeAskScreen;

final class OffersSaveClickListener implements android.view.View.OnClickListener {

	final AddOffersScheme discountScheme;

	private OffersSaveClickListener(AddOffersScheme discountScheme) {
		this.discountScheme = discountScheme;
	}

	OffersSaveClickListener(AddOffersScheme discountScheme, byte addDiscountScheme) {
		this(discountScheme);
	}

	public final void onClick(View view) {
		discountScheme.criteriaView = view;
		if (discountScheme.titleEdit.length() <= 0) {
			discountScheme.titleEdit.setError("Please Enter Discount Scheme Name", discountScheme.getResources()
							.getDrawable(android.R.drawable.alert_light_frame));
			discountScheme.titleEdit.requestFocus();
			return;
		}
		// The value is required only when the secondary box is unchecked; criteria rows are
		// checked later, in the save task.
		if (!discountScheme.secondaryCheck.isChecked() && discountScheme.valueEdit.length() <= 0) {
			discountScheme.valueEdit.setError("Please Enter Discount value", discountScheme.getResources()
							.getDrawable(android.R.drawable.alert_light_frame));
			discountScheme.valueEdit.requestFocus();
			return;
		}
		discountScheme.criteriaView.setClickable(false);
		discountScheme.startActivityForResult((new Intent(discountScheme, OrgCodeAskScreen.class)), 1);
	}
}
