/*
 * Shows a dialog that lists the action menu string array under the activity title. A picked item
 * goes to ActionItemClickListener, and Cancel goes to DismissDialogClickListener2.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.app.AlertDialog;
import android.view.View;

final class ActionMenuClickListener implements View.OnClickListener {
	final ClientWiseOrders	orders;

	private ActionMenuClickListener(ClientWiseOrders clientWiseOrders) {
		super();
		this.orders = clientWiseOrders;
	}

	/**
	 * The byte argument is unused; this constructor only delegates to the private one.
	 */
	ActionMenuClickListener(ClientWiseOrders clientWiseOrders, byte marker) {
		this(clientWiseOrders);
	}

	public final void onClick(View v) {
		final String[] actionMenus = orders.getResources().getStringArray(2131230763);
		AlertDialog.Builder builder = new AlertDialog.Builder(orders);
		builder.setTitle(orders.getTitle().toString());
		builder.setItems(actionMenus, new ActionItemClickListener(this));

		builder.setNegativeButton("Cancel", new DismissDialogClickListener2(this));
		builder.show();
	}
}
