package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.content.DialogInterface;

/**
 * Java class for handling filtered excel export dialog OK button click
 * 
 */

final class FilteredExcelExportDialogListener implements DialogInterface.OnClickListener {
    final FilteredExcelExportTask task;

    FilteredExcelExportDialogListener(FilteredExcelExportTask task) {
        this.task = task;
    }

    /**
     * AlertDialog dismisses itself after a button click, so OK needs no further action.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }

}
