/*
 * On the Yes choice of the receive confirmation, opens AgentOrOrgCodeAskScreen from the payment
 * screen that ReceiveButtonListener holds.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class ReceiveYesListener implements android.content.DialogInterface.OnClickListener {

	final ReceiveButtonListener listener;

	public final void onClick(DialogInterface dialog, int which) {

		Intent intent = new Intent(listener.owner,
				AgentOrOrgCodeAskScreen.class);
		// The result returns to SalesGroupPaymentContinue under request code 4.
		listener.owner.startActivityForResult(intent, 4);
	}

	ReceiveYesListener(final ReceiveButtonListener buttonListener) {

		listener = buttonListener;
	}
}
