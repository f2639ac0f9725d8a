/*
 * Closes the options dialog when its Cancel button is pressed; the parent listener is stored, but
 * onClick only dismisses the dialog.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

import android.content.DialogInterface;

final class CancelDismissListener implements DialogInterface.OnClickListener {
   final ReportOptionsClickListener parent;

   CancelDismissListener(ReportOptionsClickListener parent) {
      this.parent = parent;
   }

   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
