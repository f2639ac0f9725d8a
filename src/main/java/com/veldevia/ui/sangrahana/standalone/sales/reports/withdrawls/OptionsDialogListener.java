/*
 * Handles a choice in the export menu dialog for the screen held by ExportMenuClickListener. Item
 * 0 opens the filter summary with the screen's current filter. Items 1 to 4 open
 * AgentOrOrgCodeAskScreen for a result under codes 1026, 1025, 1024 and 1027, which the screen's
 * onActivityResult maps to its export tasks. Any other index does nothing.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class OptionsDialogListener implements DialogInterface.OnClickListener {
	final ExportMenuClickListener callback;

	OptionsDialogListener(
			ExportMenuClickListener dialogListener) {
		super();
		this.callback = dialogListener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			this.callback.screen.startActivity(
					new Intent(this.callback.screen, FilterDetailScreen.class).putExtra("FILTER_DATA", this.callback.screen.filter)
					);
			break;
		case 1:

			this.callback.screen.startActivityForResult(
					new Intent(this.callback.screen, AgentOrOrgCodeAskScreen.class),
					1026
					);

			break;
		case 2:

			this.callback.screen.startActivityForResult(
					new Intent(this.callback.screen, AgentOrOrgCodeAskScreen.class), 
					1025
					);

			break;
		case 3:

			this.callback.screen.startActivityForResult(
					new Intent(this.callback.screen, AgentOrOrgCodeAskScreen.class), 
					1024
					);

			break;
		case 4:

			this.callback.screen.startActivityForResult(
					new Intent(this.callback.screen, AgentOrOrgCodeAskScreen.class), 
					1027
					);

			break;

		}
	}
}
