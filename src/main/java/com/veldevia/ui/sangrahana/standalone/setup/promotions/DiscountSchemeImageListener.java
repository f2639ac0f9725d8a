/*
 * Click handler that opens TycoonImageViewer from the AddDiscountScheme screen. It passes the
 * reminder_banner drawable resource id as the int ID extra.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.TycoonImageViewer;

final class DiscountSchemeImageListener implements android.view.View.OnClickListener {

	final AddDiscountScheme discountScheme;
	
	private DiscountSchemeImageListener(AddDiscountScheme discountScheme) {
		this.discountScheme = discountScheme;
	}

	DiscountSchemeImageListener(AddDiscountScheme discountScheme, byte discountschemeimagelistener) {
		this(discountScheme);
	}

	public final void onClick(View view) {
		discountScheme.startActivity((new Intent(discountScheme, TycoonImageViewer.class)).putExtra("ID", R.drawable.reminder_banner));
	}
}
