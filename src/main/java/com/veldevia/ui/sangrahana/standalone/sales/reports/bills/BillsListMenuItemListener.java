/*
 * Acts on the picked bills menu item by its position. Item 0 opens FilterDetailScreen with the
 * list's current filter data under the FILTER_DATA extra. Items 1 to 4 start
 * AgentOrOrgCodeAskScreen for a result.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class BillsListMenuItemListener implements DialogInterface.OnClickListener {
    final BillsListMenuClickListener menu;

    BillsListMenuItemListener(BillsListMenuClickListener menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(DialogInterface dialog, int item) {
        switch (item) {
            case 0: {
                menu.list.startActivity(new Intent(menu.list, FilterDetailScreen.class).putExtra("FILTER_DATA", menu.list.filterData));
                break;
            }
            case 1: {
                // Items 1 to 4 each use their own request code: 1026, 1025, 1024 and 1027 in that
                // order. The activity's onActivityResult tells the returned results apart by that
                // code. Any other position does nothing.
                menu.list.startActivityForResult(new Intent(menu.list, AgentOrOrgCodeAskScreen.class), 1026);
                break;
            }
            case 2: {
                menu.list.startActivityForResult(new Intent(menu.list, AgentOrOrgCodeAskScreen.class), 1025);
                break;
            }
            case 3: {
                menu.list.startActivityForResult(new Intent(menu.list, AgentOrOrgCodeAskScreen.class), 1024);
                break;
            }
            case 4: {
                menu.list.startActivityForResult(new Intent(menu.list, AgentOrOrgCodeAskScreen.class), 1027);
                break;
            }
        }
    }
}
