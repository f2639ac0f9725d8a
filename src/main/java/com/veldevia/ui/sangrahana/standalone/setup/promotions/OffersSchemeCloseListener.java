/*
 * Click handler that finishes the AddOffersScheme activity it was given, closing the form without
 * saving or setting a result code.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.view.View;

final class OffersSchemeCloseListener implements android.view.View.OnClickListener {

	final AddOffersScheme offersScheme;

	private OffersSchemeCloseListener(AddOffersScheme discountscheme) {
		offersScheme = discountscheme;
	}

	OffersSchemeCloseListener(AddOffersScheme discountscheme, byte schemeclose) {
		this(discountscheme);
	}

	public final void onClick(View view) {
		offersScheme.finish();
	}
}
