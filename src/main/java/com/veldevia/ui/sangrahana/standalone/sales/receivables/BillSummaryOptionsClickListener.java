/*
 * Shows a titled dialog of four PDF actions when the bound view is clicked, with the
 * ClientWiseBillSummary screen as both context and title source. The dialog passes item choices to
 * EmptyDialogClickListener and the Cancel button to DismissDialogClickListener, each built with
 * this listener.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.app.AlertDialog;
import android.view.View;

final class BillSummaryOptionsClickListener implements View.OnClickListener {
   final ClientWiseBillSummary summary;

   BillSummaryOptionsClickListener(ClientWiseBillSummary summary) {
      this.summary = summary;
   }

   BillSummaryOptionsClickListener(ClientWiseBillSummary summary, byte unused) {
      this(summary);
   }

   public final void onClick(View view) {
      String[] options = new String[]{"View PDF", "Export PDF", "Mail PDF", "Print-Portable Printer"};
      AlertDialog.Builder builder = new AlertDialog.Builder(this.summary);
      builder.setTitle(this.summary.getTitle().toString());
      builder.setItems(options, new EmptyDialogClickListener(this));
      builder.setNegativeButton("Cancel", new DismissDialogClickListener(this));
      builder.show();
   }
}
