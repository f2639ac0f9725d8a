/*
 * Runs the action for the item picked in the receipts list menu. Position 0 opens
 * FilterDetailScreen with the list's filterData. Positions 1 to 4 each start
 * AgentOrOrgCodeAskScreen for a result, and only the request code tells those four apart when the
 * result comes back.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class ReceiptsMenuItemClickListener implements DialogInterface.OnClickListener {
    final ReceiptsMenuClickListener parentListener;

    ReceiptsMenuItemClickListener(ReceiptsMenuClickListener parentListener) {
        this.parentListener = parentListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(which) {
            case 0:
                Intent intent = (new Intent(this.parentListener.list, FilterDetailScreen.class)).putExtra("FILTER_DATA", this.parentListener.list.filterData);
                this.parentListener.list.startActivity(intent);
                break;
            case 1:
                // Request codes do not follow item order: 1 uses 1026, 2 uses 1025, 3 uses 1024
                // and 4 uses 1027, so keep each pair together when editing.
                this.parentListener.list.startActivityForResult(new Intent(this.parentListener.list, AgentOrOrgCodeAskScreen.class), 1026);
                break;
            case 2:
                this.parentListener.list.startActivityForResult(new Intent(this.parentListener.list, AgentOrOrgCodeAskScreen.class), 1025);
                break;
            case 3:
                this.parentListener.list.startActivityForResult(new Intent(this.parentListener.list, AgentOrOrgCodeAskScreen.class), 1024);
                break;
            case 4:
                // Any position past 4 falls out of the switch and does nothing.
                this.parentListener.list.startActivityForResult(new Intent(this.parentListener.list, AgentOrOrgCodeAskScreen.class), 1027);
        }

    }
}
