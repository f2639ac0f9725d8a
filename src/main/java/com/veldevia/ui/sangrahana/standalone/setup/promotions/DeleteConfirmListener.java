/*
 * Handles the Yes button of the discount delete confirmation. It deletes the promotion's rows from
 * table 33 by its item code, then shows a toast and reloads the list through the owning listener's
 * DiscountsList.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.content.DialogInterface;

import com.veldevia.db.items.ProductInfo;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {

	private final ProductInfo promotion;
	final DiscountLongClickListener longClickListener;
	
	DeleteConfirmListener(DiscountLongClickListener deleteConfirmListener, ProductInfo promotion) {
		super();
		this.longClickListener = deleteConfirmListener;
		this.promotion = promotion;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		try {
			// Exceptions are printed and not rethrown, so the toast and reload below run in every
			// case.
			DataManager.getInstance().getDatabase().deleteRecords(33, "PROMO_ID = " + ReceiptPrinter.getInstance().quote(promotion.getItemCode()));
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		ReceiptPrinter.getInstance().showShortToast(longClickListener.discountsList, "Deleted Successfully");
		// Reloading rebuilds the list, so the deleted row drops out of view.
		longClickListener.discountsList.loadPromos();
	}
	
}
