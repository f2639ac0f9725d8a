/*
 * Acts on the item picked from the StatusWiseBills options list. Item 0 shows the current filter
 * in FilterDetailScreen, and items 1 to 3 open AgentOrOrgCodeAskScreen expecting a result.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class StatusWiseBillsMenuListener implements DialogInterface.OnClickListener {
    final StatusWiseBillsOptionsClick parent;

    StatusWiseBillsMenuListener(StatusWiseBillsOptionsClick parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is the index of the tapped list item; other values return at once.
        switch (which) {
        case 0:
            parent.bills.startActivity((new Intent(parent.bills, FilterDetailScreen.class)).putExtra("FILTER_DATA", parent.bills.filter));
            break;

        case 1:
            // Request codes 1026, 1025 and 1024 belong to items 1, 2 and 3, so each result can be
            // matched to its item.
            parent.bills.startActivityForResult(new Intent(parent.bills, AgentOrOrgCodeAskScreen.class), 1026);
            break;

        case 2:
            parent.bills.startActivityForResult(new Intent(parent.bills, AgentOrOrgCodeAskScreen.class), 1025);
            break;

        case 3:
            parent.bills.startActivityForResult(new Intent(parent.bills, AgentOrOrgCodeAskScreen.class), 1024);
            break;

        default:
            return;
        }
    }
}
