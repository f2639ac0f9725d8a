/*
 * Negative "No" listener for the PDF error dialog built by PrintHandler; a click cancels the
 * dialog and starts nothing.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

/**
 * Simple negative(no) listener for exception(s)
 * during PDF printing
 */
final class PrintErrorNoListener implements DialogInterface.OnClickListener {

    PrintErrorNoListener(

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
