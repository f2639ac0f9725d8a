package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.content.DialogInterface;

/**
 * Cancel closes the option list, and no export starts.
 */
final class ExportOptionsCancelListener implements DialogInterface.OnClickListener {
    final ExportOptionsClickListener optionsListener;

    ExportOptionsCancelListener(ExportOptionsClickListener exportoptionsclicklistener) {
        optionsListener = exportoptionsclicklistener;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        dialoginterface.dismiss();
    }
}
