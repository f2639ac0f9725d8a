/*
 * Acts on the entry picked in the TaxesList options dialog by starting another screen from the
 * owning activity.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class TaxesOptionsItemClickListener implements
		android.content.DialogInterface.OnClickListener {
	final ReportOptionsClickListener owner;

	TaxesOptionsItemClickListener(ReportOptionsClickListener aReportOptionsClickListener) {
		super();
		owner = aReportOptionsClickListener;
	}

	public final void onClick(DialogInterface dialogInterface, int which) {
		// 0 opens FilterDetailScreen with the current filter. 1 to 4 open AgentOrOrgCodeAskScreen
		// for a result with codes 1026, 1025, 1024 and 1027, which TaxesList must tell apart.
		// Other indexes do nothing.
		switch (which) {
		case 0:
			owner.taxesList.startActivity(new Intent(owner.taxesList, FilterDetailScreen.class)
					.putExtra("FILTER_DATA", owner.taxesList.filterData));
			break;
		case 1:
			owner.taxesList.startActivityForResult(new Intent(owner.taxesList,
					AgentOrOrgCodeAskScreen.class), 1026);
			break;
		case 2:
			owner.taxesList.startActivityForResult(new Intent(owner.taxesList,
					AgentOrOrgCodeAskScreen.class), 1025);
			break;
		case 3:
			owner.taxesList.startActivityForResult(new Intent(owner.taxesList,
					AgentOrOrgCodeAskScreen.class), 1024);
			break;
		case 4:
			owner.taxesList.startActivityForResult(new Intent(owner.taxesList,
					AgentOrOrgCodeAskScreen.class), 1027);
		}
	}
}
