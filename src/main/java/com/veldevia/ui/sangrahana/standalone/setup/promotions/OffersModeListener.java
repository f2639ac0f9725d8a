/*
 * Click handler for the secondary check box. It switches an AddOffersScheme form between a single
 * valueEdit amount and a criteria list with its add button. Unchecking also discards the
 * container's rows, the criteriaViews list and the index, so checking again starts from an empty
 * list.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

final class OffersModeListener implements android.view.View.OnClickListener {

	final AddOffersScheme offersScheme;
	private final Button button;
	private final LinearLayout layout;

	OffersModeListener(AddOffersScheme offersScheme, Button imageButton, LinearLayout freeItemLayout) {
		this.offersScheme = offersScheme;
		button = imageButton;
		layout = freeItemLayout;
	}

	public final void onClick(View view) {
		if (offersScheme.secondaryCheck.isChecked()) {
			offersScheme.criteriaContainer.setVisibility(View.VISIBLE);
			button.setVisibility(View.VISIBLE);
			offersScheme.valueEdit.setVisibility(View.GONE);
		} else {
			offersScheme.criteriaContainer.setVisibility(View.GONE);
			button.setVisibility(View.GONE);
			offersScheme.valueEdit.setVisibility(View.VISIBLE);
			offersScheme.criteriaContainer.removeAllViews();
			offersScheme.criteriaViews.clear();
			offersScheme.criteriaIndex = 0;
		}
		// Only at offer type position 0 does the free-item layout follow the check box; other
		// positions leave that layout unchanged.
		switch (offersScheme.offerTypeSpinner.getSelectedItemPosition()) {
		case 0:
			if (offersScheme.secondaryCheck.isChecked()) {
				layout.setVisibility(View.VISIBLE);
			} else {
				layout.setVisibility(View.GONE);
			}
			break;
		default:
			break;
		}
	}
}
