/*
 * Acts on the entry picked in the ClientWiseTax options dialog by starting another screen from the
 * owning activity.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class ClientWiseTaxOptionsItemListener implements
		android.content.DialogInterface.OnClickListener {
	final ClientWiseTaxOptionsClickListener owner;

	ClientWiseTaxOptionsItemListener(
			ClientWiseTaxOptionsClickListener aClientWiseTaxOptionsClickListener) {
		super();
		owner = aClientWiseTaxOptionsClickListener;
	}

	public final void onClick(DialogInterface dialogInterface, int which) {
		// 0 opens FilterDetailScreen with the current filter and expects no result. 1, 2 and 3
		// open AgentOrOrgCodeAskScreen with request codes 1026, 1025 and 1024, which the
		// activity's result handling must tell apart. Any other index does nothing.
		switch (which) {
		case 0:
			owner.tax.startActivity(new Intent(owner.tax,
					FilterDetailScreen.class).putExtra("FILTER_DATA",
					owner.tax.filterData));
			break;
		case 1:
			owner.tax.startActivityForResult(new Intent(owner.tax,
					AgentOrOrgCodeAskScreen.class), 1026);
			break;
		case 2:
			owner.tax.startActivityForResult(new Intent(owner.tax,
					AgentOrOrgCodeAskScreen.class), 1025);
			break;
		case 3:
			owner.tax.startActivityForResult(new Intent(owner.tax,
					AgentOrOrgCodeAskScreen.class), 1024);
		}
	}
}
