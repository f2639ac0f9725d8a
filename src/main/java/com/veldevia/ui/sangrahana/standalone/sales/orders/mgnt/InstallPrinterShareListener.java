/*
 * Handles "Yes,install now" on the install prompt by opening a view intent. Its URI is one string
 * resource followed by a second, suffix resource. If no activity can handle that URI, a second
 * prefix resource with the same suffix is tried instead.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class InstallPrinterShareListener implements DialogInterface.OnClickListener {

    final PrinterShareHandler owner;

    InstallPrinterShareListener(PrinterShareHandler owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // The screen is reached through the chain PrinterShareHandler, ActionSelectListener,
        // ActionsClickListener.
        OrderDetailScreen screen = owner.owner.owner.screen;
        try {
            screen.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(screen.getString(2131099663) + screen.getString(2131099662))));
        } catch (ActivityNotFoundException e) {
            // Fall back to the alternative store address
            screen.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(screen.getString(2131099664) + screen.getString(2131099662))));
        }
    }
}
