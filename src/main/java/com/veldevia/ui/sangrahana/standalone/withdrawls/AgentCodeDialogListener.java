/*
 * Opens AgentOrOrgCodeAskScreen for a result when the Yes button of the withdraw confirmation
 * dialog built by SubmitWithdrawListener is pressed.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class AgentCodeDialogListener implements
		DialogInterface.OnClickListener {
	final SubmitWithdrawListener owner;

	AgentCodeDialogListener(SubmitWithdrawListener owner) {
		this.owner = owner;
	}

	@Override
	public final void onClick(DialogInterface dialog,	int which) {
		Intent intent = new Intent(owner.screen,AgentOrOrgCodeAskScreen.class);
		// Request code 2 lets the screen's result callback tell this return apart from the
		// ReceiptDetails launch in WithdrawResultHandler, which uses 3.
		owner.screen.startActivityForResult(intent, 2);
	}
}
