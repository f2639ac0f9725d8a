/*
 * Cancel-button handler for the Tally Report menu. It only dismisses the dialog, so reportIndex
 * keeps the value 8.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.DialogInterface;

final class TallyReportCancelListener implements DialogInterface.OnClickListener {
    final TallyReportListener tally;

    TallyReportCancelListener(TallyReportListener tallyReportListener) {
        tally = tallyReportListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
