package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.DialogInterface;

final class ReportExportCancelListener implements DialogInterface.OnClickListener {
    final ReportExportListener reportExport;

    ReportExportCancelListener(ReportExportListener reportExportListener) {
        reportExport = reportExportListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // This only closes the menu. reportIndex keeps the value 7 set when it opened.
        dialog.dismiss();
    }
}
