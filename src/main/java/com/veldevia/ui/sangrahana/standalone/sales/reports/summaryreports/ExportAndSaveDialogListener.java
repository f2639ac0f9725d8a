/*
 * Handles the OK button of the saved-report alert shown by ExportAndSaveTask; its click handler
 * does nothing, and the alert closes on its own after the click.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.content.DialogInterface;

/**
 * Java class for exporting and saving dialog
 * 
 */

final class ExportAndSaveDialogListener implements DialogInterface.OnClickListener {
    final ExportAndSaveTask task;

    ExportAndSaveDialogListener(ExportAndSaveTask task) {
        this.task = task;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
