/*
 * Opens the clients menu as a dialog list. Picks go to MenuItemListener and the Cancel button goes
 * to DismissListener. The title reads Flats or Clients depending on ReceiptPrinter.isFlagThreeSet.
 */
package com.veldevia.ui.sangrahana.standalone.setup.clients;

import android.app.AlertDialog;
import android.view.View;

import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class ClientsMenuClickListener implements View.OnClickListener {

    final TycoonClientsScreen screen;

    private ClientsMenuClickListener(TycoonClientsScreen screen) {
        this.screen = screen;
    }

    @Override
    public final void onClick(final View v) {
        final AlertDialog.Builder builder = new AlertDialog.Builder(screen);
        // The item order in this string array sets the indexes that MenuItemListener switches on.
        final String[] menuItems = screen.getResources().getStringArray(2131230771);
        ReceiptPrinter.getInstance();
        if (ReceiptPrinter.isFlagThreeSet(screen))
            builder.setTitle("Flats");
        else
            builder.setTitle("Clients");
        builder.setItems(menuItems, new MenuItemListener(this));
        builder.setNegativeButton("Cancel", new DismissListener(this));
        builder.show();
    }

    /**
     * The byte argument is ignored. This package-visible constructor only gives other classes a
     * way to reach the private one.
     */
    ClientsMenuClickListener(TycoonClientsScreen screen, byte b) {
        this(screen);
    }
}
