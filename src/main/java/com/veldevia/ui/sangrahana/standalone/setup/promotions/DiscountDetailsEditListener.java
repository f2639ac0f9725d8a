/*
 * Click handler on a DiscountDetails screen. It opens EditDiscountScheme for that screen's
 * promoId, passed as the PROMO_ID extra, then empties the screen's criteriaLayout.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.content.Intent;
import android.view.View;

final class DiscountDetailsEditListener implements View.OnClickListener {

	final DiscountDetails details;

	DiscountDetailsEditListener(DiscountDetails discountdetails) {
		details = discountdetails;
	}

	DiscountDetailsEditListener(DiscountDetails discountdetails, byte detailsedit) {
		this(discountdetails);
	}

	public final void onClick(View view) {
		Intent intent = new Intent(details, EditDiscountScheme.class);
		intent.putExtra("PROMO_ID", details.promoId);
		details.startActivity(intent);
		details.criteriaLayout.removeAllViews();
	}
}
