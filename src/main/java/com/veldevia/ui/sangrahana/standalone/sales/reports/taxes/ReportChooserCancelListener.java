/*
 * Cancel button handler for the report chooser dialog. It closes that dialog and keeps the
 * ReportChooserClickListener that built it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.content.DialogInterface;

final class ReportChooserCancelListener
        implements
        android.content.DialogInterface.OnClickListener {

    public final void onClick(DialogInterface dialog, int which) {

        dialog.dismiss();
    }

    final ReportChooserClickListener chooser;

    ReportChooserCancelListener(ReportChooserClickListener chooser1) {

        chooser = chooser1;
    }
}
