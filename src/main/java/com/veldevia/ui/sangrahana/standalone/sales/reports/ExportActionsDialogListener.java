/*
 * Turns the chosen export action into a request. Each item launches AgentOrOrgCodeAskScreen for a
 * result, with 1024 for Export, 1025 for Export Mail and 1026 for View XLS. These are the codes
 * BillsExportTask switches on.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class ExportActionsDialogListener implements
		android.content.DialogInterface.OnClickListener {

	final ExportActionsClickListener actions;

	ExportActionsDialogListener(ExportActionsClickListener actions) {
		this.actions = actions;
	}

	public final void onClick(DialogInterface dialog, int which) {
		// Any other position starts nothing.
		switch (which) {
		case 0:
			actions.screen.startActivityForResult(new Intent(actions.screen,
					AgentOrOrgCodeAskScreen.class), 1024);
			break;
		case 1:
			actions.screen.startActivityForResult(new Intent(actions.screen,
					AgentOrOrgCodeAskScreen.class), 1025);
			break;

		case 2:
			actions.screen.startActivityForResult(new Intent(actions.screen,
					AgentOrOrgCodeAskScreen.class), 1026);
			break;
		}
	}
}
