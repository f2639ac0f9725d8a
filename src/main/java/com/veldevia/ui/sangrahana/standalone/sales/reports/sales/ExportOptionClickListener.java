/*
 * Acts on the item picked in the report action list, either opening the filter screen or opening a
 * screen that asks for a code.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class ExportOptionClickListener implements
		DialogInterface.OnClickListener {
	ExportMenuClickListener2 parent;

	ExportOptionClickListener(ExportMenuClickListener2 parent) {
		this.parent = parent;
	}

	public final void onClick(DialogInterface dialog, int which) {
		switch (which) {
		case 0:
			// Opens the filter screen with the current filter data attached as an extra; no result
			// is requested.
			Intent intent = new Intent(parent.sales,
					FilterDetailScreen.class).putExtra("FILTER_DATA",
					parent.sales.filterData);
			parent.sales.startActivity(intent);
			return;
		case 1:
			// Items 1 to 3 open the same code screen with request codes 1026, 1025 and 1024, so
			// the result callback can tell which item was picked.
			parent.sales.startActivityForResult(new Intent(parent.sales,
					AgentOrOrgCodeAskScreen.class),
					1026);
			return;
		case 2:
			parent.sales.startActivityForResult(new Intent(parent.sales,
					AgentOrOrgCodeAskScreen.class),
					1025);
			return;
		case 3:
			parent.sales.startActivityForResult(
					new Intent(parent.sales,
							AgentOrOrgCodeAskScreen.class),
							1024);
			return;
		default:
			return;
		}
	}
}
