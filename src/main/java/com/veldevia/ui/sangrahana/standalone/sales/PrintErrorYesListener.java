/*
 * Positive "Yes" listener for the PDF error dialog built by PrintHandler; its empty onClick only
 * lets the dialog close on its own.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

/**
 * Simple affirmative(yes) listener for exception(s)
 * during PDF printing
 */
final class PrintErrorYesListener implements DialogInterface.OnClickListener {

    PrintErrorYesListener(

            final PrintHandler handler) {

        super();
        this.handler = handler;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
    }

    final PrintHandler handler;
}
