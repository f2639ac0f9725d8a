/*
 * Listener for OK on the result alert of ExportOrdersTask2. Its onClick is empty, which leaves
 * closing the alert to AlertDialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;

final class ExportResultListener implements DialogInterface.OnClickListener {

    final ExportOrdersTask2 parent;

    ExportResultListener(ExportOrdersTask2 parent) {
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
