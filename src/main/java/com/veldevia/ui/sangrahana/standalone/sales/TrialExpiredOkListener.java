/*
 * OK handler of the expired-trial notice in ReportsLicenseClickListener; its click performs no
 * action, so pressing OK only lets the dialog close, without opening the reports.
 */
package com.veldevia.ui.sangrahana.standalone.sales;

import android.content.DialogInterface;

final class TrialExpiredOkListener implements
        android.content.DialogInterface.OnClickListener {

    TrialExpiredOkListener(ReportsLicenseClickListener reportslicenseclicklistener) {
        parent = reportslicenseclicklistener;
    }

    public final void onClick(DialogInterface dialog, int which) {
    }

    final ReportsLicenseClickListener parent;
}
