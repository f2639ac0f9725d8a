/*
 * Routes a pick from a five-item dialog list to a new screen, which is started from the stock
 * activity reached through menuListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class FilterOptionClickListener implements DialogInterface.OnClickListener {
    final CategoryItemsClickListener menuListener;

    FilterOptionClickListener(CategoryItemsClickListener menuListener) {
        this.menuListener = menuListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Item 0 opens FilterDetailScreen with the current filter and expects no result. Items 1
        // to 4 open AgentOrOrgCodeAskScreen with request codes 1026, 1025, 1024 and 1027, which is
        // how the activity tells the replies apart. Any other value, such as a dialog button
        // constant, does nothing.
        switch (which) {
            case 0:
                menuListener.stock.startActivity(new Intent(menuListener.stock, FilterDetailScreen.class).putExtra("FILTER_DATA", menuListener.stock.filter));
                break;
            case 1:
                menuListener.stock.startActivityForResult(new Intent(menuListener.stock, AgentOrOrgCodeAskScreen.class), 1026);
                break;
            case 2:
                menuListener.stock.startActivityForResult(new Intent(menuListener.stock, AgentOrOrgCodeAskScreen.class), 1025);
                break;
            case 3:
                menuListener.stock.startActivityForResult(new Intent(menuListener.stock, AgentOrOrgCodeAskScreen.class), 1024);
                break;
            case 4:
                menuListener.stock.startActivityForResult(new Intent(menuListener.stock, AgentOrOrgCodeAskScreen.class), 1027);
                break;
        }
    }
}
