/*
 * Handles Yes in the delete-all confirmation. It does not delete here; it opens
 * AgentOrOrgCodeAskScreen for a result with request code 2, reaching the activity through the
 * chained parent fields.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class DeleteAllConfirmListener implements
		DialogInterface.OnClickListener {

	final ActionItemListener parent;

	DeleteAllConfirmListener(ActionItemListener actionItemListener) {
		parent = actionItemListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int id) {
		parent.parent.transactions.startActivityForResult(new Intent(
				parent.parent.transactions, AgentOrOrgCodeAskScreen.class),
				2);
	}
}
