/*
 * Runs the action for the entry picked in the export menu dialog. Position 0 opens the filter
 * detail screen with the screen's current filter attached. Positions 1 to 5 each start
 * AgentOrOrgCodeAskScreen for a result under their own request code, so the stock screen's result
 * handling decides what happens next.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class ExportMenuItemListener implements DialogInterface.OnClickListener {
    final ExportMenuClickListener menuListener;


    ExportMenuItemListener(ExportMenuClickListener menuListener) {
        this.menuListener = menuListener;
    }


    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is the index into the items array built in ExportMenuClickListener.onClick; for
        // example 2 is "Mail XLS" and starts the ask screen with request code 1025, while any
        // index outside 0 to 5 matches no case and nothing happens.
        switch (which) {
            case 0:
                // The filter is sent under the FILTER_DATA key, so the filter screen must read
                // that same key.
                menuListener.stock.startActivity(
                        new Intent(menuListener.stock, FilterDetailScreen.class).putExtra(
                                "FILTER_DATA", menuListener.stock.filter)
                );
                break;

            case 1:
                menuListener.stock.startActivityForResult(
                        new Intent(menuListener.stock, AgentOrOrgCodeAskScreen.class), 1026);
                break;

            case 2:
                menuListener.stock.startActivityForResult(
                        new Intent(menuListener.stock, AgentOrOrgCodeAskScreen.class), 1025);
                break;

            case 3:
                menuListener.stock.startActivityForResult(
                        new Intent(menuListener.stock, AgentOrOrgCodeAskScreen.class), 1024);
                break;

            case 4:
                menuListener.stock.startActivityForResult(
                        new Intent(menuListener.stock, AgentOrOrgCodeAskScreen.class), 1027);
                break;

            case 5:
                // The portable printer entry uses request code 1, outside the 1024 to 1027 range
                // of the other entries.
                menuListener.stock.startActivityForResult(new Intent(menuListener.stock, AgentOrOrgCodeAskScreen.class), 1);
                break;
        }
    }
}
