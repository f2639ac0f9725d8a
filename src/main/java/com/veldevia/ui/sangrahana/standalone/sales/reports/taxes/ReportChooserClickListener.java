/*
 * On click, opens a dialog titled with the MonthWiseTax title that lists the tax_report_types_by
 * strings. A picked item goes to ReportChooserItemListener, which reaches the activity through
 * this listener's tax field, and Cancel closes the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.taxes;

import android.app.AlertDialog;
import android.view.View;

final class ReportChooserClickListener implements
        android.view.View.OnClickListener {

    public final void onClick(View view) {

        AlertDialog.Builder infoSelector;
        String reportTypes[] = tax.getResources().getStringArray(
                R.array.tax_report_types_by);

        infoSelector = new AlertDialog.Builder(tax);
        infoSelector.setTitle(tax.getTitle().toString());
        infoSelector.setItems(reportTypes, new ReportChooserItemListener(
                this));
        infoSelector.setNegativeButton("Cancel", new ReportChooserCancelListener(
                this));
        infoSelector.show();
    }



    final MonthWiseTax tax;

    private ReportChooserClickListener(MonthWiseTax mtax) {

        tax = mtax;
    }

    /**
     * The byte argument is ignored; this constructor only gives package code a way to reach the
     * private one.
     */
    ReportChooserClickListener(MonthWiseTax mtax, byte unused) {

        this(mtax);
    }
}
