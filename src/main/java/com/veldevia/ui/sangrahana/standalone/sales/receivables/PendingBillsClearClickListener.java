/*
 * Clears the search field of the pending-bills screen on click, so any text watcher on that field
 * sees an empty query.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.view.View;

final class PendingBillsClearClickListener implements View.OnClickListener {
   final ClientWiseAllSalesPendingBills outer;

   PendingBillsClearClickListener(ClientWiseAllSalesPendingBills outer) {
      this.outer = outer;
   }

   public final void onClick(View view) {
      this.outer.searchField.setText("");
   }
}
