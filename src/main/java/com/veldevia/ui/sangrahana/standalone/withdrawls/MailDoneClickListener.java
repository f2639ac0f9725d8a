/*
 * Handles OK on the mail task's completion dialog, keeps the MailWithdrawalsTask, and takes no
 * further action.
 */
package com.veldevia.ui.sangrahana.standalone.withdrawls;

import android.content.DialogInterface;

final class MailDoneClickListener implements DialogInterface.OnClickListener {
	final MailWithdrawalsTask task;
	
	MailDoneClickListener(MailWithdrawalsTask task) {
		this.task = task;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
	}
}
