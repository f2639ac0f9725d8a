package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;

/**
 * Handles the filter options dialog. Item 0 opens the filter detail screen with the current
 * filter. Items 1 to 4 open the code prompt, each with its own request code so the result can be
 * told apart.
 */
final class FilterOptionClickListener implements DialogInterface.OnClickListener {
    final CategoryItemsClickListener screen;

    FilterOptionClickListener(CategoryItemsClickListener screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(DialogInterface dialog, int pos) {
        // Any position above 4 does nothing.
        switch (pos) {
            case 0:
                screen.stock.startActivity(new Intent(screen.stock, FilterDetailScreen.class).putExtra("FILTER_DATA", screen.stock.filter));
                break;
            case 1:
                screen.stock.startActivityForResult(new Intent(screen.stock, AgentOrOrgCodeAskScreen.class), 1026);
                break;
            case 2:
                screen.stock.startActivityForResult(new Intent(screen.stock, AgentOrOrgCodeAskScreen.class), 1025);
                break;
            case 3:
                screen.stock.startActivityForResult(new Intent(screen.stock, AgentOrOrgCodeAskScreen.class), 1024);
                break;
            case 4:
                screen.stock.startActivityForResult(new Intent(screen.stock, AgentOrOrgCodeAskScreen.class), 1027);
                break;
        }
    }
}
