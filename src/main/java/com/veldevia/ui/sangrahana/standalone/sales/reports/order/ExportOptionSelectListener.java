/*
 * Acts on a pick from the export options list on the orders screen. Item 0 opens the filter detail
 * screen with the current filter data. Items 1 to 4 each open the code-entry screen and wait for
 * its result, and each uses its own request code.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class ExportOptionSelectListener implements DialogInterface.OnClickListener {
    final ExportOptionsClickListener owner;

    ExportOptionSelectListener(ExportOptionsClickListener exportOptionsClickListener) {
        this.owner = exportOptionsClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        Intent intent;
        // The index is the item's position in the string array that ExportOptionsClickListener
        // shows, so reordering that array changes which action runs.
        switch (i) {
            case 0:
                intent = new Intent(this.owner.ordersList, FilterDetailScreen.class);
                intent.putExtra("FILTER_DATA", this.owner.ordersList.filterData);
                this.owner.ordersList.startActivity(intent);
                return;
            case 1:
                intent = new Intent(this.owner.ordersList, AgentOrOrgCodeAskScreen.class);
                // The four code-entry intents are identical, so the request codes 1026, 1025, 1024
                // and 1027 are the only way the returned result shows which option was picked.
                this.owner.ordersList.startActivityForResult(intent, 1026);
                return;
            case 2:
                intent = new Intent(this.owner.ordersList, AgentOrOrgCodeAskScreen.class);
                this.owner.ordersList.startActivityForResult(intent, 1025);
                return;
            case 3:
                intent = new Intent(this.owner.ordersList, AgentOrOrgCodeAskScreen.class);
                this.owner.ordersList.startActivityForResult(intent, 1024);
                return;
            case 4:
                intent = new Intent(this.owner.ordersList, AgentOrOrgCodeAskScreen.class);
                this.owner.ordersList.startActivityForResult(intent, 1027);
                return;
            default:
                return;
        }
    }
}
