/*
 * Yes button of the delete-all prompt; it reaches the sales screen through the report item
 * listener and that listener's click listener.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class DeleteYesListener implements
		android.content.DialogInterface.OnClickListener {
	final ReportItemListener listener;

	DeleteYesListener(final ReportItemListener listener) {
		this.listener = listener;
	}

	public final void onClick(final DialogInterface dialog,
			final int which) {
		// Starts AgentOrOrgCodeAskScreen for a result, and the result returns to the sales screen
		// under request code 2.
		this.listener.listener.transactions
				.startActivityForResult(new Intent(this.listener.listener.transactions,
						AgentOrOrgCodeAskScreen.class),
						2);
	}
}
