/*
 * Positive "Yes" listener for deleting one transaction. It records which list item was chosen on
 * SalesCashTransactions, then opens AgentOrOrgCodeAskScreen for a result.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class DeleteTransactionListener implements DialogInterface.OnClickListener {

	DeleteTransactionListener(

			final TransactionLongClickListener listener,
			final OrderFormSettings item) {

		super();

		this.listener = listener;
		this.item = item;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int which) {
		// The item's title is stored on the screen before the launch, so it is already set when
		// the result for request code 3 comes back.
		listener.transactions.transactionId = item.getTitle();
		listener.transactions.startActivityForResult(
				new Intent(listener.transactions, AgentOrOrgCodeAskScreen.class), 3);
	}

	private final OrderFormSettings item;
	final TransactionLongClickListener listener;
}
