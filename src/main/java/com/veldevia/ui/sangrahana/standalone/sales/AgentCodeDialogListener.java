/*
 * Records the chosen order-form setting's title as the screen's transaction id, then opens the
 * agent or organisation code screen for a result with request code 3.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class AgentCodeDialogListener implements DialogInterface.OnClickListener {
	final TransactionActionListener owner;
	private final OrderFormSettings item;

	AgentCodeDialogListener(final TransactionActionListener owner, final OrderFormSettings item) {
		this.owner = owner;
		this.item = item;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int button) {
		// The title is stored before the launch, so it is already on the screen when the
		// request-code-3 result comes back to that same screen.
		owner.parent.screen.transactionId = item.getTitle();
		final String screenName = owner.parent.screen.transactionId;
		owner.parent.screen.startActivityForResult(new Intent(owner.parent.screen, AgentOrOrgCodeAskScreen.class), 3);
	}
}
