/*
 * Ends the pending-bills screen when the bound view is clicked; finish() closes the activity and
 * returns to the screen that started it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.view.View;

final class PendingBillsCloseListener implements View.OnClickListener {
   final ClientWiseAllSalesPendingBills screen;

   PendingBillsCloseListener(ClientWiseAllSalesPendingBills screen) {
      this.screen = screen;
   }

   PendingBillsCloseListener(ClientWiseAllSalesPendingBills screen, byte unused) {
      this(screen);
   }

   public final void onClick(View view) {
      this.screen.finish();
   }
}
