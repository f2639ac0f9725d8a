/*
 * Closes the ClientWiseOrders activity when the view is clicked. The byte constructor argument is
 * ignored and only delegates to the private constructor.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.view.View;

final class FinishActivityClickListener implements View.OnClickListener {
	final ClientWiseOrders	orders;

	private FinishActivityClickListener(ClientWiseOrders clientWiseOrders) {
		this.orders = clientWiseOrders;
	}

	FinishActivityClickListener(ClientWiseOrders clientWiseOrders, byte marker) {
		this(clientWiseOrders);
	}

	public final void onClick(View v) {
		orders.finish();
	}
}
