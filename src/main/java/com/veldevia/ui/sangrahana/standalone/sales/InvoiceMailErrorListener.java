/*
 * OK-button listener for the PDF error dialog built by InvoiceMailHandler; its empty onClick
 * leaves closing to the alert dialog's own button handling.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

/**
 * Simple exit listener for exception(s)
 * during PDF creation
 */
final class InvoiceMailErrorListener implements DialogInterface.OnClickListener {

    InvoiceMailErrorListener(

            final InvoiceMailHandler handler) {

        super();
        this.handler = handler;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
    }

    final InvoiceMailHandler handler;
}
