/*
 * Positive "Yes" listener for the delete-all prompt. It reaches SalesCashTransactions through
 * ReportsItemListener and then ReportsClickListener, and opens AgentOrOrgCodeAskScreen there for a
 * result.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class DeleteAllConfirmListener2 implements DialogInterface.OnClickListener {

	DeleteAllConfirmListener2(

			final ReportsItemListener handler) {

		super();
		this.handler = handler;
	}

	@Override
	public void onClick(final DialogInterface dialog, final int id) {
		// Request code 2 is what returns to the transactions screen for this launch; the report
		// options use 1024 to 1026.
		handler.handler.transactions.startActivityForResult(new Intent(handler.handler.transactions, AgentOrOrgCodeAskScreen.class), 2);
	}

	final ReportsItemListener handler;
}
