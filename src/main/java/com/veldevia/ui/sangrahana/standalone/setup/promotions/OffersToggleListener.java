/*
 * Click handler that shows the given layout while the primary check box is unchecked and hides it
 * once checked. The state is read from primaryCheck, not from the clicked view.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.view.View;
import android.widget.LinearLayout;

final class OffersToggleListener implements android.view.View.OnClickListener {

	private final LinearLayout layout;
	final AddOffersScheme offersScheme;

	OffersToggleListener(AddOffersScheme offersScheme, LinearLayout linearLayout) {
		this.offersScheme = offersScheme;
		layout = linearLayout;
	}

	public final void onClick(View view) {
		if (!offersScheme.primaryCheck.isChecked()) {
			layout.setVisibility(View.VISIBLE);
		} else {
			layout.setVisibility(View.GONE);
		}
	}
}
