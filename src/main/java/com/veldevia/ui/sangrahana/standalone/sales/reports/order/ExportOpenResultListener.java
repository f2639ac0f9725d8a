/*
 * Listener for the OK button of the export-and-open result alert. Its onClick does nothing, and
 * AlertDialog closes itself after the press.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;

final class ExportOpenResultListener implements DialogInterface.OnClickListener {

    final ExportOrdersOpenTask parent;

    ExportOpenResultListener(ExportOrdersOpenTask parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
