/*
 * Receives the No click of the withdraw confirmation dialog that WithdrawClickListener builds, and
 * keeps that listener as its owner.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.content.DialogInterface;

final class CancelWithdrawClickListener implements DialogInterface.OnClickListener {
	final WithdrawClickListener owner;
	
	CancelWithdrawClickListener(WithdrawClickListener owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
		
	}
}
