/*
 * Turns the index tapped in the expenses-list options dialog into navigation: index 0 opens the
 * filter detail screen with the screen's current filter, and indexes 1 to 4 open the agent-or-org
 * code prompt for a result.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class ExpensesListOptionClickListener implements
		DialogInterface.OnClickListener {
	final ExpensesListMenuClickListener parent;

	ExpensesListOptionClickListener(ExpensesListMenuClickListener listener) {
		parent = listener;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		Intent intent = null;
		// which is the position in the string array loaded by the menu listener, so that array's
		// order must match these cases; an index above 4 does nothing.
		switch (which) {
		case 0:
			intent = new Intent(parent.screen, FilterDetailScreen.class).putExtra("FILTER_DATA",
					parent.screen.filterData);
			parent.screen.startActivity(intent);
			break;
		case 1:
			// The four prompt launches differ only in the request code, which is the only thing
			// that tells them apart when the result comes back.
			parent.screen.startActivityForResult(new Intent(parent.screen, AgentOrOrgCodeAskScreen.class),
					1026);
			break;
		case 2:
			parent.screen.startActivityForResult(new Intent(parent.screen, AgentOrOrgCodeAskScreen.class),
					1025);
			break;
		case 3:
			parent.screen.startActivityForResult(new Intent(parent.screen, AgentOrOrgCodeAskScreen.class),
					1024);
			break;
		case 4:
			parent.screen.startActivityForResult(new Intent(parent.screen, AgentOrOrgCodeAskScreen.class),
					1027);
			break;
		}
	}
}
