/*
 * OK handler of the trial warning in ReportsLicenseClickListener; pressing it opens
 * AllSalesReports through the parent's screen, so a user with 1 to 5 trial days left still reaches
 * the reports after reading the warning.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.ui.sangrahana.standalone.sales.reports.AllSalesReports;

final class TrialReportsOkListener implements
        android.content.DialogInterface.OnClickListener {
    TrialReportsOkListener(ReportsLicenseClickListener reportslicenseclicklistener) {
        parent = reportslicenseclicklistener;
    }

    public final void onClick(DialogInterface dialoginterface, int i) {
        Intent intent = new Intent(parent.screen, AllSalesReports.class);
        parent.screen.startActivity(intent);
    }

    final ReportsLicenseClickListener parent;
}
