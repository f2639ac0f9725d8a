package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.content.DialogInterface;

/**
 * Java class for handling excel export dialog OK button click
 * 
 */
final class ExcelExportDialogListener implements DialogInterface.OnClickListener {
    final ExcelExportTask task;

    ExcelExportDialogListener(ExcelExportTask task) {
        this.task = task;
    }

    /**
     * AlertDialog dismisses itself after a button click, so OK needs no further action.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }

}
