/*
 * Handles a pick from the action dialog list by launching screens from the ClientWiseOrders
 * activity held by the given ActionMenuClickListener, chosen by the item index.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class ActionItemClickListener implements DialogInterface.OnClickListener {
	final ActionMenuClickListener	listener;

	ActionItemClickListener(ActionMenuClickListener listener) {
		this.listener = listener;
	}

	/**
	 * Index 0 opens FilterDetailScreen with the current filterData. Indices 1 to 3 all open
	 * AgentOrOrgCodeAskScreen for a result and differ only in request code, so only that code
	 * tells their results apart. Any other index does nothing.
	 */
	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
			case 0: { // Filter By
				listener.orders.startActivity(new Intent(listener.orders, FilterDetailScreen.class).putExtra(
						"FILTER_DATA", listener.orders.filterData));
			}
				break;
			case 1: {
				listener.orders.startActivityForResult(new Intent(listener.orders, AgentOrOrgCodeAskScreen.class),
						1026);
			}
				break;
			case 2: {
				listener.orders.startActivityForResult(new Intent(listener.orders, AgentOrOrgCodeAskScreen.class),
						1025);
			}
				break;
			case 3: {
				listener.orders.startActivityForResult(new Intent(listener.orders, AgentOrOrgCodeAskScreen.class),
						1024);
			}
				break;
			default:
				break;
		}
	}

}
