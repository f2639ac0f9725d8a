/*
 * OK-button listener for the export error dialog built by ExportResultHandler2; its empty onClick
 * leaves closing to the alert dialog's own button handling.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

/**
 * Simple exit listener for exception(s)
 * during PDF creation
 */
final class ExportResultErrorListener implements DialogInterface.OnClickListener {

    ExportResultErrorListener(

            final ExportResultHandler2 handler) {

        super();
        this.handler = handler;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
    }

    final ExportResultHandler2 handler;
}
