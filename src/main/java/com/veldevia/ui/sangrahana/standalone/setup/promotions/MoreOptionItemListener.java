/*
 * Acts on an entry picked from the discount More options list by starting an activity from the
 * owner's DiscountsList.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.TycoonImageViewer;

final class MoreOptionItemListener implements DialogInterface.OnClickListener {

	final MoreOptionsListener owner;
	
	MoreOptionItemListener (MoreOptionsListener moreOptionsListener) {
		super();
		this.owner = moreOptionsListener;
	}
	
	@Override
	public final void onClick (DialogInterface dialog, int item) {
		// item is the zero-based index into R.array.discount_more: 0 opens AddDiscountScheme, 1
		// opens TycoonImageViewer, and any other index does nothing.
		switch (item) {
		case 0:
			owner.activity.startActivity(new Intent(owner.activity, AddDiscountScheme.class));
			break;
		case 1:
			owner.activity.startActivity(
					new Intent(owner.activity, TycoonImageViewer.class).putExtra("ID", 2131034139));
			break;
		default:
		}
	}
	
}
