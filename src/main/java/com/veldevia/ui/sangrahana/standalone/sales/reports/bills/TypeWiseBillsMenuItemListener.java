/*
 * Acts on the picked type-wise menu item by its position. Item 0 opens FilterDetailScreen with the
 * screen's filter under the FILTER_DATA extra. Items 1 to 3 start AgentOrOrgCodeAskScreen for a
 * result.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

final class TypeWiseBillsMenuItemListener implements DialogInterface.OnClickListener {
    final TypeWiseBillsMenuClickListener menu;

    TypeWiseBillsMenuItemListener(TypeWiseBillsMenuClickListener menu) {
        this.menu = menu;
    }

    @Override
    public final void onClick(DialogInterface dialog, int item) {
        switch (item) {
            case 0: {
                menu.screen.startActivity(new Intent(menu.screen, FilterDetailScreen.class).putExtra("FILTER_DATA", menu.screen.filter));
                break;
            }
            case 1: {
                // Items 1, 2 and 3 use request codes 1026, 1025 and 1024, the same as the first
                // three codes of the bills list menu. Any other position does nothing.
                menu.screen.startActivityForResult(new Intent(menu.screen, AgentOrOrgCodeAskScreen.class), 1026);
                break;
            }
            case 2: {
                menu.screen.startActivityForResult(new Intent(menu.screen, AgentOrOrgCodeAskScreen.class), 1025);
                break;
            }
            case 3: {
                menu.screen.startActivityForResult(new Intent(menu.screen, AgentOrOrgCodeAskScreen.class), 1024);
                break;
            }
        }
    }
}
