/*
 * Opens promotion details from CommodityDetailsWhileBilling. With a null or empty promo list it
 * shows a "No Promo." toast. Otherwise the category of the screen's taxItem picks between the
 * discount and offer detail screens, and each gets the taxItem's item code as PROMO_ID.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.setup.promotions.DiscountDetailsFromCommodity;
import com.veldevia.ui.sangrahana.standalone.setup.promotions.OfferDetailsFromCommodity;

import java.util.ArrayList;

final class PromoClickListener implements View.OnClickListener {
	final CommodityDetailsWhileBilling screen;
	private final ArrayList promos;

	PromoClickListener(CommodityDetailsWhileBilling info, ArrayList promos) {
		screen = info;
		this.promos = promos;
	}

	@Override
	public final void onClick(View v) {
		if (promos == null || promos.size() <= 0) {
			ReceiptPrinter.getInstance().showShortToast(screen, "No Promo.");
		} else if (screen.taxItem.getCategory().equals("Amount")
				|| screen.taxItem.getCategory().equals("Volume")
				|| screen.taxItem.getCategory().equals("ValueBased")) {
			// Categories Amount, Volume and ValueBased, compared case-sensitively, go to
			// DiscountDetailsFromCommodity; any other category goes to OfferDetailsFromCommodity.
			Intent discountIntent = new Intent(screen,
					DiscountDetailsFromCommodity.class);

			discountIntent.putExtra("PROMO_ID",
					screen.taxItem.getItemCode());
			screen.startActivity(discountIntent);
		} else {
			Intent offerDetails = new Intent(screen,
					OfferDetailsFromCommodity.class);

			offerDetails.putExtra("PROMO_ID",
					screen.taxItem.getItemCode());
			screen.startActivity(offerDetails);
		}
	}
}
