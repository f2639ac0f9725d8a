/*
 * On the Yes button of the withdraw confirmation, opens AgentOrOrgCodeAskScreen from the owner's
 * DepositsScreen and waits for a result under request code 2.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class ConfirmWithdrawClickListener implements DialogInterface.OnClickListener {
	final WithdrawClickListener owner;
	
	ConfirmWithdrawClickListener(WithdrawClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent checkCodeIntent = new Intent(owner.screen, AgentOrOrgCodeAskScreen.class);
		// Request code 2 tags the returned result so the screen can tell it apart from others when
		// onActivityResult is called.
		owner.screen.startActivityForResult(checkCodeIntent, 2);
	}
}
