/*
 * Handles the OK button of the export-result dialog; onClick does nothing more, so pressing OK
 * just lets the dialog close.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.content.DialogInterface;

final class ExportResultListener implements DialogInterface.OnClickListener {
   final ProfitLossReportTask task;


   ExportResultListener(ProfitLossReportTask task) {
      this.task = task;
   }

   public final void onClick(DialogInterface dialog, int which) {}
}
