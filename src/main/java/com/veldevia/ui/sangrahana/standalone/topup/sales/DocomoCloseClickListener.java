/*
 * Finishes the owning activity when the view this listener is attached to is clicked.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.view.View;

final class DocomoCloseClickListener implements View.OnClickListener {

	final DatewiseDocomoDetails activity;

	private DocomoCloseClickListener(DatewiseDocomoDetails activity) {
		this.activity = activity;
	}

	// entry point for the owning activity
	DocomoCloseClickListener(DatewiseDocomoDetails activity, byte unused) {
		this(activity);
	}
	
	@Override
	public final void onClick(View v) {
		activity.finish();
	}
}
