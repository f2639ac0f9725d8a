/*
 * Opens the More options dialog when its button is clicked. The dialog takes the activity's title
 * and lists the entries of R.array.discount_more.
 */
package com.veldevia.ui.sangrahana.standalone.setup.promotions;

import android.app.AlertDialog;
import android.view.View;

final class MoreOptionsListener implements View.OnClickListener {

	final DiscountsList activity;
	
	MoreOptionsListener (DiscountsList activity) {
		super();
		this.activity = activity;
	}

	/**
	 * The byte argument is ignored, and this overload only delegates to the one-argument
	 * constructor.
	 */
	MoreOptionsListener (DiscountsList activity, byte unused) {
		this(activity);
	}
	
	@Override
	public final void onClick (View v) {
		final AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		String[] items = activity.getResources().getStringArray(R.array.discount_more);
		builder.setTitle(activity.getTitle());
		// Picks go to MoreOptionItemListener, whose index cases follow the order of this array.
		builder.setItems(items, new MoreOptionItemListener(this));
		builder.setNegativeButton("Cancel", new MoreCancelListener(this));
		AlertDialog alert = builder.create();
		alert.show();
    }
}
