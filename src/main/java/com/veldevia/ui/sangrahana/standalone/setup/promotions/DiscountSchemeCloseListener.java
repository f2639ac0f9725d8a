/*
 * Click handler that finishes the AddDiscountScheme activity it was built with. It does not save
 * the form or set a result code.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.view.View;

final class DiscountSchemeCloseListener implements android.view.View.OnClickListener {

	final AddDiscountScheme discountScheme;

	private DiscountSchemeCloseListener(AddDiscountScheme discountScheme) {
		this.discountScheme = discountScheme;
	}

	DiscountSchemeCloseListener(AddDiscountScheme discountScheme, byte discountschemecloselistener) {
		this(discountScheme);
	}

	public final void onClick(View view) {
		discountScheme.finish();
	}
}
