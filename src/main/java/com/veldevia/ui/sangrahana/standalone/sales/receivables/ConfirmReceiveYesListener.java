/*
 * On the Yes choice of a receive confirmation, opens AgentOrOrgCodeAskScreen from the payment
 * activity held by the ConfirmReceiveClickListener and waits for its result.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class ConfirmReceiveYesListener implements android.content.DialogInterface.OnClickListener {

	final ConfirmReceiveClickListener listener;

	public final void onClick(DialogInterface dialog, int which) {

		Intent intent = new Intent(listener.payment,
				AgentOrOrgCodeAskScreen.class);
		// The result comes back to the payment activity under request code 4, the same code
		// ReceiveYesListener uses, so both confirmation paths end in one result case.
		listener.payment.startActivityForResult(intent, 4);
	}

	ConfirmReceiveYesListener(final ConfirmReceiveClickListener clickListener) {

		listener = clickListener;
	}
}
