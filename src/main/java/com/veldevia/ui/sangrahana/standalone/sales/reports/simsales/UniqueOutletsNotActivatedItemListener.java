/*
 * Turns a choice in the not-activated-outlets menu into a call to
 * owner.screen.startActivityForResult for AgentOrOrgCodeAskScreen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class UniqueOutletsNotActivatedItemListener implements
		android.content.DialogInterface.OnClickListener {

	final UniqueOutletsNotActivatedClickListener owner;

	UniqueOutletsNotActivatedItemListener(UniqueOutletsNotActivatedClickListener parentListener) {

		owner = parentListener;

	}

	public final void onClick(DialogInterface dialog, int which) {
		// Uses the same mapping as the activated menu: view 1026, export 1024, mail 1025, print
		// 1027, each through AgentOrOrgCodeAskScreen. Other indexes do nothing.
		switch (which) {
		// Index 0 matches "View XLS" in the array built by UniqueOutletsNotActivatedClickListener,
		// so the labels there and the cases here must stay in the same order. These codes also
		// name other actions in this package: MonthlyLedgerExportTask treats 1026 as print.
		case 0:
			Intent viewIntent = new Intent(owner.screen, AgentOrOrgCodeAskScreen.class);
			owner.screen.startActivityForResult(viewIntent, 1026);
			break;
		case 1:
			Intent exportIntent = new Intent(owner.screen, AgentOrOrgCodeAskScreen.class);
			owner.screen.startActivityForResult(exportIntent, 1024);
			break;
		case 2:
			Intent mailIntent = new Intent(owner.screen, AgentOrOrgCodeAskScreen.class);
			owner.screen.startActivityForResult(mailIntent, 1025);
			break;
		case 3:
			Intent printIntent = new Intent(owner.screen, AgentOrOrgCodeAskScreen.class);
			owner.screen.startActivityForResult(printIntent, 1027);
			break;
		default:
			break;

		}
	}

}
