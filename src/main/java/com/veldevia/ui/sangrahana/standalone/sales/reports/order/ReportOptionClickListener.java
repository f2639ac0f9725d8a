/*
 * Acts on the item picked from the Reports menu, by its position in the reports_menu array.
 * Position 0 opens the filter screen with the current filter. Positions 1 to 4 each open
 * AgentOrOrgCodeAskScreen for a result with its own request code, so the activity's result handler
 * can tell which option was picked.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class ReportOptionClickListener implements DialogInterface.OnClickListener {

	final ReportMenuClickListener menuListener;
	
	ReportOptionClickListener(
			ReportMenuClickListener menuListener){
		this.menuListener = menuListener;
	}
	
	/**
	 * which is the item's zero-based position; any value outside 0 to 4 goes to default and does
	 * nothing.
	 */
	public final void onClick(DialogInterface dialog, int which) {
        switch (which){
            //  User clicked on the change filter sub menu item
            case 0:
                // This screen is started without a result, so nothing comes back through
                // onActivityResult from it.
                menuListener.commodityOrder.startActivity(new Intent(menuListener.commodityOrder,
                    FilterDetailScreen.class).
                    putExtra("FILTER_DATA", menuListener.commodityOrder.filterData));
                break;

			//  The other options first ask for an agent or organisation code
			case 1:
				// Request codes by position are 1 to 1026, 2 to 1025, 3 to 1024 and 4 to 1027;
				// changing one means changing the matching case in the result handler.
				menuListener.commodityOrder.startActivityForResult(new Intent(menuListener.commodityOrder,
					AgentOrOrgCodeAskScreen.class), 1026);
				break;

			case 2:
				menuListener.commodityOrder.startActivityForResult(new Intent(menuListener.commodityOrder,
					AgentOrOrgCodeAskScreen.class), 1025);
				break;

			case 3:
				menuListener.commodityOrder.startActivityForResult(new Intent(menuListener.commodityOrder,
					AgentOrOrgCodeAskScreen.class), 1024);
				break;

			case 4:
				menuListener.commodityOrder.startActivityForResult(new Intent(menuListener.commodityOrder,
					AgentOrOrgCodeAskScreen.class), 1027);
				break;
		                        
            default:
				break;
		}
	}
}
