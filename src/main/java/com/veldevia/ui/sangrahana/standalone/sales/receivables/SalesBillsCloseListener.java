/*
 * Closes the client sales-bills list screen on click; finish() ends that activity, and the user
 * returns to the screen that started it.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.view.View;

final class SalesBillsCloseListener implements View.OnClickListener {
   final ClientSalesBillsListScreen screen;

   SalesBillsCloseListener(ClientSalesBillsListScreen screen) {
      this.screen = screen;
   }

   SalesBillsCloseListener(ClientSalesBillsListScreen screen, byte unused) {
      this(screen);
   }

   public final void onClick(View view) {
      this.screen.finish();
   }
}
