/*
 * Cancel-button handler for the Sales Summary menu. It only dismisses the dialog, so reportIndex
 * keeps the value 4.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports;

import android.content.DialogInterface;

final class SalesSummaryCancelListener implements DialogInterface.OnClickListener {
    final SalesSummaryListener    summary;
    SalesSummaryCancelListener(SalesSummaryListener salesSummaryListener) {
        summary = salesSummaryListener;
    }
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }

}
