/*
 * Handles the OK button of the category report's finished alert; it keeps the task that showed the
 * alert and runs nothing on click.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.DialogInterface;

final class CategoryReportOkListener implements DialogInterface.OnClickListener {
    final CategoryReportTask task;

    CategoryReportOkListener(CategoryReportTask task) {
        this.task = task;
    }

    public void onClick(DialogInterface dialog, int i) {
    }
}
