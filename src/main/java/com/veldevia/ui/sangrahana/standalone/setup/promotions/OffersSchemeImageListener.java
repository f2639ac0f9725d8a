/*
 * Click handler that starts TycoonImageViewer from the AddOffersScheme screen with the
 * reminder_banner drawable id in the ID extra, the same image the discount screen opens.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.TycoonImageViewer;

final class OffersSchemeImageListener implements android.view.View.OnClickListener {

	final AddOffersScheme offersScheme;

	private OffersSchemeImageListener(AddOffersScheme discountScheme) {
		offersScheme = discountScheme;
	}

	OffersSchemeImageListener(AddOffersScheme discountscheme, byte schemeimagelistener) {
		this(discountscheme);
	}

	public final void onClick(View view) {
		offersScheme.startActivity((new Intent(offersScheme, TycoonImageViewer.class)).putExtra("ID", R.drawable.reminder_banner));
	}
}
