/*
 * Maps the pick in the pending-bills Actions list to a request code and opens
 * AgentOrOrgCodeAskScreen for a result, so ClientSalesPendingBills receives the choice in its
 * result callback. The codes 1024, 1025 and 1026 are also the values PendingBillsExportTask
 * switches on to choose the Export, Mail or Print folder.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class ExportOptionListener implements DialogInterface.OnClickListener {

	final ExportOptionsClickListener parent;

	ExportOptionListener(ExportOptionsClickListener eventListener) {
		parent = eventListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		// which is the index into the item array of ExportOptionsClickListener; any other index
		// does nothing.
		switch (which) {
		case 0:
			/* Export to file */
			parent.bills.startActivityForResult(new Intent(parent.bills,
					AgentOrOrgCodeAskScreen.class),
					1024);
			break;
		case 1:
			/* Mail to owner */
			parent.bills.startActivityForResult(new Intent(parent.bills,
					AgentOrOrgCodeAskScreen.class),
					1025);
			break;
		case 2:
			/* Print/View output */
			parent.bills.startActivityForResult(new Intent(parent.bills,
					AgentOrOrgCodeAskScreen.class),
					1026);
			break;
		default:
			break;
		}
	}
}
