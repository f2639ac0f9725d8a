/*
 * Negative "No, not now" listener for the install prompt built by PrintHandler; it cancels the
 * dialog without starting anything.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

/**
 * Simple cancel listener for PrinterShare install
 */
final class InstallPrinterShareCancelListener implements DialogInterface.OnClickListener {

    InstallPrinterShareCancelListener(

            final PrintHandler handler) {

        super();
        this.handler = handler;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        dialog.cancel();
    }

    final PrintHandler handler;
}
