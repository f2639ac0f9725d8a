/*
 * Negative-button listener for the export-options dialog; it dismisses that dialog and does
 * nothing else, and the stored options listener is not used.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.content.DialogInterface;

final class ExportOptionsCancelListener implements DialogInterface.OnClickListener {
    final ExportOptionsClickListener optionsListener;

    ExportOptionsCancelListener(ExportOptionsClickListener optionsListener) {
        this.optionsListener = optionsListener;
    }

    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
