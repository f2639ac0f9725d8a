/*
 * Turns a choice in the activated-outlets menu into a call to owner.screen.startActivityForResult
 * for AgentOrOrgCodeAskScreen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.simsales;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class UniqueOutletsActivatedItemListener implements
		android.content.DialogInterface.OnClickListener {
	final UniqueOutletsActivatedClickListener owner;

	UniqueOutletsActivatedItemListener(UniqueOutletsActivatedClickListener parentListener) {
		owner = parentListener;
	}

	public final void onClick(
			DialogInterface dialog,
			int which) {
		// Each choice first opens AgentOrOrgCodeAskScreen with a request code: view 1026, export
		// 1024, mail 1025, print 1027. That code returns to the screen's result handler. Any other
		// index starts nothing.
		switch (which) {
		// Index 0 is "View XLS" in the array built by UniqueOutletsActivatedClickListener, so
		// reordering that array changes which request code each label sends. These codes mean
		// other actions elsewhere in this package: MonthlyLedgerExportTask treats 1026 as print.
		// Read them against the handling in RetailerWiseSIMSaleScreen.
		case 0:
			Intent viewIntent = new Intent(
					owner.screen,
					AgentOrOrgCodeAskScreen.class);
			owner.screen
					.startActivityForResult(
							viewIntent, 1026);
			break;
		case 1:
			Intent exportIntent = new Intent(
					owner.screen,
					AgentOrOrgCodeAskScreen.class);
			owner.screen
					.startActivityForResult(
							exportIntent, 1024);
			break;
		case 2:
			Intent mailIntent = new Intent(
					owner.screen,
					AgentOrOrgCodeAskScreen.class);
			owner.screen
					.startActivityForResult(
							mailIntent, 1025);
			break;
		case 3:
			Intent printIntent = new Intent(
					owner.screen,
					AgentOrOrgCodeAskScreen.class);
			owner.screen
					.startActivityForResult(
							printIntent, 1027);
			break;
		default:
			break;

		}
	}

}
