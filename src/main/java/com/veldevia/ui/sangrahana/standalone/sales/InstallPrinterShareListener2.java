/*
 * Positive "Yes, install now" listener for the install prompt built by PrintHandler. It opens a
 * view intent on a URI made from string resources, reaching the details screen through
 * handler.screen.owner.details. If the first URI has no activity to handle it, the listener
 * retries with a second prefix.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

/**
 * Simple option listener for PrinterShare install
 */
final class InstallPrinterShareListener2 implements DialogInterface.OnClickListener {

    InstallPrinterShareListener2(

            final PrintHandler handler) {

        super();
        this.handler = handler;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {

        // prepare intent for market
        try {
            // The first URI joins the first prefix resource with the install id resource.
            handler.screen.owner.details.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(handler.screen.owner.details.getString(R.string.msgInstallPrinterShareMarket_1) +
                            handler.screen.owner.details.getString(R.string.msgprintershareinstallid))));
        }
        // if market is not available
        catch (final ActivityNotFoundException anfe) {
            // The fallback uses the second prefix with the same id; it has no catch, so a missing
            // handler here propagates out of onClick.
            handler.screen.owner.details.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(handler.screen.owner.details.getString(R.string.msgInstallPrinterShareMarket_2) +
                            handler.screen.owner.details.getString(R.string.msgprintershareinstallid))));
        }
    }

    final PrintHandler handler;
}
