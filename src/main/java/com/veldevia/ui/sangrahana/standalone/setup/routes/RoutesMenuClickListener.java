package com.veldevia.ui.sangrahana.standalone.setup.routes;

import android.app.AlertDialog;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

/**
 * Listener for all menu items on menu button on main Routes screen
 */
final class RoutesMenuClickListener implements View.OnClickListener {
    /**
     * Reference to Routes Menu screen
     */
    final Routes routes;

    private RoutesMenuClickListener(final Routes routesScreen) {
        this.routes = routesScreen;
    }

    /**
     * The byte argument is ignored. It only separates this signature from the private constructor.
     */
    RoutesMenuClickListener(final Routes routesScreen, final byte unused) {
        this(routesScreen);
    }

    /**
     * Displays the options that can be performed on the list of routes viz.
     * add new, import XLS, export XLS, mail XLS, view XLS and delete all
     */
    public final void onClick(final View view) {
        final AlertDialog.Builder menu = new AlertDialog.Builder(this.routes);
        // This order fixes the indexes that RoutesMenuItemListener switches on, from 0 for Add New
        // to 5 for Delete All. Reordering the array changes which branch each item runs.
        final String options[] = {"Add New", "Import XLS", "Export XLS",
                "Mail XLS", "View XLS", "Delete All",};
        if (ReceiptPrinter.getInstance().isFlagThreeSet(routes)) {
            menu.setTitle("Blocks");
        } else {
            menu.setTitle("Routes");
        }
        menu.setItems(options, new RoutesMenuItemListener(this));
        menu.setNegativeButton("Cancel", new MenuDismissListener(this));
        menu.show();
    }
}
