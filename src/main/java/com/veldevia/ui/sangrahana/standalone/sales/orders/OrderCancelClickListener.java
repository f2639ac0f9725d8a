/*
 * No button of the order confirmation dialog. It makes the confirm view clickable again and closes
 * the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.content.DialogInterface;
import android.view.View;

final class OrderCancelClickListener implements DialogInterface.OnClickListener {

	final OrderConfirmClickListener confirm;
	private final View view;

	OrderCancelClickListener(OrderConfirmClickListener orderConfirmClickListener, View view) {
		confirm = orderConfirmClickListener;
		this.view = view;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// OrderConfirmClickListener disabled this view before showing the dialog, so without this
		// line the confirm button would stay unusable after a No.
		view.setClickable(true);
		dialog.dismiss();
	}

}
