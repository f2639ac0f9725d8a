/*
 * Acts on the item picked from the status-wise options list. Item 0 opens the filter details
 * screen directly; items 1 to 3 open the code entry screen and wait for its result.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class StatusWiseOptionSelectListener implements DialogInterface.OnClickListener {

    final StatusWiseOptionsClickListener listener;

    StatusWiseOptionSelectListener(StatusWiseOptionsClickListener statusWiseOptionsClickListener) {
        this.listener = statusWiseOptionsClickListener;
    }

    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (i) {
            case 0:
                // Passes the activity's current filter object unchanged, so the filter screen
                // starts from the existing selection.
                this.listener.orders.startActivity(new Intent(this.listener.orders, FilterDetailScreen.class).putExtra("FILTER_DATA", this.listener.orders.filterData));
                return;
            case 1:
                // startActivityForResult returns the answer to the activity's onActivityResult
                // with request code 1026; items 2 and 3 use 1025 and 1024, so that handler can
                // tell the three apart.
                this.listener.orders.startActivityForResult(new Intent(this.listener.orders, AgentOrOrgCodeAskScreen.class), 1026);
                return;
            case 2:
                this.listener.orders.startActivityForResult(new Intent(this.listener.orders, AgentOrOrgCodeAskScreen.class), 1025);
                return;
            case 3:
                this.listener.orders.startActivityForResult(new Intent(this.listener.orders, AgentOrOrgCodeAskScreen.class), 1024);
                return;
            default:
                return;
        }
    }
}
