/*
 * Handles the single Details option offered when the ReceiptPrinter option is enabled; index 0
 * opens CatagoryDetails with the category code as the CATEGORY_ID extra.
 */
package com.veldevia.ui.sangrahana.standalone.setup.categories;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.CatagoryItem;

final class DetailsClickListener implements DialogInterface.OnClickListener {
	final CatagoryLongClickListener catagoryFilter;
	private final CatagoryItem item;

	DetailsClickListener(CatagoryLongClickListener catagoryFilter, CatagoryItem item) {
		this.catagoryFilter = catagoryFilter;
		this.item = item;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// Any other index is ignored, since the dialog this serves lists only one entry.
		switch (which) {
		case 0:
			catagoryFilter.catagories.startActivity(new Intent(catagoryFilter.catagories, CatagoryDetails.class)
					.putExtra("CATEGORY_ID", item.getCode()));
			return;
		}
	}
}
