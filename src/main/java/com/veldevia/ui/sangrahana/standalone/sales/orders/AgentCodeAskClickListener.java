/*
 * Handles the Yes button of the order confirmation dialog by opening the agent or organisation
 * code screen from the order items screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class AgentCodeAskClickListener implements
		android.content.DialogInterface.OnClickListener {

	final OrderConfirmClickListener confirm;

	AgentCodeAskClickListener(OrderConfirmClickListener orderConfirmClickListener) {
		confirm = orderConfirmClickListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// The result comes back to the order items screen tagged with request code 6.
		confirm.items.startActivityForResult(new Intent(confirm.items,
				AgentOrOrgCodeAskScreen.class), 6);
	}

}
