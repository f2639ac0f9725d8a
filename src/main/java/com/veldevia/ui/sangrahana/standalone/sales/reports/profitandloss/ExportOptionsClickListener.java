/*
 * Opens a list dialog of export choices for a DateWiseReport screen. The choices come from the
 * export_options string array. Item taps go to ExportOptionSelectListener, and Cancel goes to
 * ExportOptionsCancelListener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.view.View;

final class ExportOptionsClickListener implements android.view.View.OnClickListener {
    final DateWiseReport report;

    private ExportOptionsClickListener(DateWiseReport report) {
        this.report = report;
    }

    ExportOptionsClickListener(DateWiseReport report, byte ignored) {
        this(report);
    }

    public final void onClick(View view) {
        // The order of this array must match the index-to-request-code switch in
        // ExportOptionSelectListener.
        String[] items = report.getResources().getStringArray(R.array.export_options);

        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(report);
        builder.setTitle(report.getTitle().toString());
        // Passing this listener gives the item handler access to report for starting activities.
        builder.setItems(items, new ExportOptionSelectListener(this));
        builder.setNegativeButton("Cancel", new ExportOptionsCancelListener(this));
        builder.show();
    }
}
