/*
 * Acts on the item picked from the report-options dialog. Item 0 opens FilterDetailScreen with the
 * screen's current filter. Items 1 to 4 each open AgentOrOrgCodeAskScreen for a result under their
 * own request code.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class OptionCheckListener implements DialogInterface.OnClickListener {
	final DateWiseExportButtonClickListener owner;

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// which is the position in others_items_2, and any index outside 0 to 4 does nothing.
		switch (which) {
			case 0:
				this.owner.sales.startActivity(new Intent(this.owner.sales, FilterDetailScreen.class)
					.putExtra("FILTER_DATA", this.owner.sales.filterData));
				return;
			case 3:
				// Items 3, 2, 1 and 4 map to request codes 1024, 1025, 1026 and 1027. The code is
				// the only thing that tells these results apart when they come back to
				// DateWiseSales.
				this.owner.sales.startActivityForResult(new Intent(this.owner.sales, AgentOrOrgCodeAskScreen.class), 1024);
				return;

			case 2:
				this.owner.sales.startActivityForResult(new Intent(this.owner.sales, AgentOrOrgCodeAskScreen.class), 1025);
				return;
			case 1:
				this.owner.sales.startActivityForResult(new Intent(this.owner.sales, AgentOrOrgCodeAskScreen.class), 1026);
				return;
			case 4:
				this.owner.sales.startActivityForResult(new Intent(this.owner.sales, AgentOrOrgCodeAskScreen.class), 1027);
				return;
			default:
				return;
		}
	}

	OptionCheckListener(final DateWiseExportButtonClickListener owner) {
		super();

		this.owner = owner;
	}
}
