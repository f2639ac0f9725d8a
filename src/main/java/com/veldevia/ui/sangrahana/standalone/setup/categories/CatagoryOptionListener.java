/*
 * Handles the Details and Delete choices from the long-press dialog for one category. Details
 * opens CatagoryDetails with the category code. Delete checks for commodities and bills under the
 * category, and only when neither check blocks it does it ask for confirmation and pass control to
 * OrgCodeConfirmListener.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.CatagoryItem;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class CatagoryOptionListener implements DialogInterface.OnClickListener {
	final CatagoryLongClickListener catagoryFilter;
	private final CatagoryItem item;

	CatagoryOptionListener(CatagoryLongClickListener catagoryFilter, CatagoryItem item) {
		this.catagoryFilter = catagoryFilter;
		this.item = item;
	}

	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			catagoryFilter.catagories.startActivity(new Intent(catagoryFilter.catagories, CatagoryDetails.class)
					.putExtra("CATEGORY_ID", item.getCode()));
			return;

		case 1:
			ArrayList commodities = null;
			ReceiptPrinter.getInstance();
			// These checks use the screen's categoryId, set by the long-press handler, not the
			// stored item's code.
			commodities = ReceiptPrinter.getCommoditiesForCategory(catagoryFilter.catagories.categoryId);

			ArrayList bills = null;
			try {
				// A query failure leaves bills null, so the delete goes on to the confirmation.
				bills = DataManager.getInstance().getDatabase().queryRecords(catagoryFilter.catagories, 16, null,
						"CATEGORY_ID=\"" + catagoryFilter.catagories.categoryId + "\"", null, null);
			} catch (Exception e) {
				e.printStackTrace();
			}
			// Commodities are checked first, so a category with both commodities and bills gets
			// the commodity message.
			if (commodities != null && commodities.size() > 0) {
				ReceiptPrinter.getInstance().showMessageDialog(null, catagoryFilter.catagories,
						"Can not delete category until commodities exist under it.");
			} else if (bills != null) {
				ReceiptPrinter.getInstance();
				ReceiptPrinter.showShortToast(catagoryFilter.catagories, "There are some Bills with this category.");
			} else {
				AlertDialog.Builder builder = new AlertDialog.Builder(catagoryFilter.catagories);
				builder.setTitle(item.getLabel());
				builder.setMessage(catagoryFilter.catagories.getString(R.string.delete_catagory_question));
				builder.setPositiveButton("Yes", new OrgCodeConfirmListener(this))
						.setNegativeButton("No", new CancelDialogListener(this));
				builder.show();
			}
			return;
		}
	}
}
