/*
 * Positive-button listener for the not-installed prompt that opens a store page for the printing
 * app: it builds a VIEW intent from a store URL prefix string resource followed by a package
 * string resource.
 */
package com.veldevia.ui.sangrahana.standalone.expenses;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

final class InstallPrinterShareListener implements DialogInterface.OnClickListener {
    final PrinterShareHandler owner;

    InstallPrinterShareListener(PrinterShareHandler printerShareHandler) {
        this.owner = printerShareHandler;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        try {
            this.owner.owner.parent.screen.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder(String.valueOf(this.owner.owner.parent.screen.getString(R.string.printerShareUrlGoogle))).append(this.owner.owner.parent.screen.getString(R.string.printerShareUrlPackage)).toString())));
        } catch (ActivityNotFoundException e) {
            this.owner.owner.parent.screen.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(new StringBuilder(String.valueOf(this.owner.owner.parent.screen.getString(R.string.printerShareUrlUC))).append(this.owner.owner.parent.screen.getString(R.string.printerShareUrlPackage)).toString())));
        }
    }
}
