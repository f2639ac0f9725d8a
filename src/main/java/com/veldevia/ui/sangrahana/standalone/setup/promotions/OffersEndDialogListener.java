/*
 * Click handler asking the AddOffersScheme activity to show dialog id 1; the start-date button
 * uses id 0.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.view.View;

final class OffersEndDialogListener implements View.OnClickListener {

	final AddOffersScheme offersScheme;

	OffersEndDialogListener(AddOffersScheme offersScheme) {
		this.offersScheme = offersScheme;
	}

	public final void onClick(View view) {
		offersScheme.showDialog(1);
	}
}
