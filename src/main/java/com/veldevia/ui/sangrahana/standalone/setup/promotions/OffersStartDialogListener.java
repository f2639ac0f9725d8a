/*
 * Click handler asking the AddOffersScheme activity to show dialog id 0; the end-date button uses
 * id 1.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.view.View;

final class OffersStartDialogListener implements View.OnClickListener {

	final AddOffersScheme offersScheme;

	OffersStartDialogListener(AddOffersScheme offersScheme) {
		this.offersScheme = offersScheme;
	}

	public final void onClick(View view) {
		offersScheme.showDialog(0);
	}
}
