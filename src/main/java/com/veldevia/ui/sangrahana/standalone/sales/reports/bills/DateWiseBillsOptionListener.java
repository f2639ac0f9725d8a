/*
 * Runs the option picked from the DateWiseBills options list. Item 0 opens FilterDetailScreen with
 * the activity's current filter as FILTER_DATA, and items 1 to 3 open AgentOrOrgCodeAskScreen for
 * a result.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class DateWiseBillsOptionListener implements DialogInterface.OnClickListener {
    final DateWiseBillsOptionsClick parent;

    DateWiseBillsOptionListener(DateWiseBillsOptionsClick parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is the tapped item's index in the dialog list; values past 3 do nothing.
        switch (which) {
        case 0:
            parent.bills.startActivity((new Intent(parent.bills, FilterDetailScreen.class)).putExtra("FILTER_DATA", parent.bills.filter));
            break;

        case 1:
            // Items 1, 2 and 3 use request codes 1026, 1025 and 1024, so the returned result tells
            // which item asked.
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
