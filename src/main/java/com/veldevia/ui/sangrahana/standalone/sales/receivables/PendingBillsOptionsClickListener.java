/*
 * Opens the pending-bills action menu on click, titled with the screen's title, with Summary, View
 * XLS, Export XLS and Mail XLS. The chosen index goes to PendingBillsOptionsItemListener, which
 * maps it to the summary screen or to a code-entry screen; Cancel only dismisses.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.app.AlertDialog;
import android.view.View;

final class PendingBillsOptionsClickListener implements View.OnClickListener {
   final ClientWiseAllSalesPendingBills screen;

   PendingBillsOptionsClickListener(ClientWiseAllSalesPendingBills screen) {
      this.screen = screen;
   }

   PendingBillsOptionsClickListener(ClientWiseAllSalesPendingBills screen, byte unused) {
      this(screen);
   }

   public final void onClick(View view) {
      String[] options = new String[]{"Summary", "View XLS", "Export XLS", "Mail XLS"};
      AlertDialog.Builder builder = new AlertDialog.Builder(this.screen);
      builder.setTitle(this.screen.getTitle().toString());
      builder.setItems(options, new PendingBillsOptionsItemListener(this));
      builder.setNegativeButton("Cancel", new PendingBillsCancelListener(this));
      builder.show();
   }
}
