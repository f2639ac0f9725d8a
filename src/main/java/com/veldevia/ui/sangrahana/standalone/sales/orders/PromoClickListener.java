/*
 * Opens the detail screen for the commodity's promotion, passing the promotion's item code as
 * PROMO_ID. The Amount, Volume and ValueBased categories open discount details, and any other
 * category opens offer details.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.content.Intent;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;
import com.veldevia.ui.sangrahana.standalone.setup.promotions.DiscountDetailsFromCommodity;
import com.veldevia.ui.sangrahana.standalone.setup.promotions.OfferDetailsFromCommodity;

import java.util.ArrayList;

final class PromoClickListener implements View.OnClickListener {
	final CommodityDetailsWhileOrdering ordering;
	/**
	 * Only its emptiness is checked; a null or empty list shows the "No Promo." toast instead.
	 */
	private final ArrayList clients;

	PromoClickListener(CommodityDetailsWhileOrdering ordering, ArrayList clients) {
		this.ordering = ordering;
		this.clients = clients;
	}

	public final void onClick(View v) {
		if (clients != null && clients.size() > 0) {
			// Category names are compared case-sensitively, so "amount" in lower case goes to
			// offer details.
			if (ordering.mpromo.getCategory().equals("Amount") || ordering.mpromo.getCategory().equals("Volume") || ordering.mpromo.getCategory().equals("ValueBased")) {
				Intent i = new Intent(ordering, DiscountDetailsFromCommodity.class);
				i.putExtra("PROMO_ID", ordering.mpromo.getItemCode());
				ordering.startActivity(i);
			} else {
				Intent i = new Intent(ordering, OfferDetailsFromCommodity.class);
				i.putExtra("PROMO_ID", ordering.mpromo.getItemCode());
				ordering.startActivity(i);
			}

		} else {
			ReceiptPrinter.getInstance();
			ReceiptPrinter.showShortToast(ordering, "No Promo.");

		}
	}
}
