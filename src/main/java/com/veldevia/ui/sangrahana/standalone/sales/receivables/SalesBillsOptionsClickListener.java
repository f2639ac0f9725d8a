/*
 * Opens the client sales-bills action menu on click with five choices, titled with the screen
 * title. SalesBillsOptionsItemListener acts on the chosen index and SalesBillsCancelListener
 * dismisses on Cancel. Index 0 leads to a group payment, and indexes 1 to 3 start the code-entry
 * screen.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.app.AlertDialog;
import android.view.View;

final class SalesBillsOptionsClickListener implements View.OnClickListener {
   final ClientSalesBillsListScreen screen;

   SalesBillsOptionsClickListener(ClientSalesBillsListScreen screen) {
      this.screen = screen;
   }

   SalesBillsOptionsClickListener(ClientSalesBillsListScreen screen, byte unused) {
      this(screen);
   }

   public final void onClick(View view) {
      String[] options = new String[]{"Receive All", "View XLS", "Export XLS", "Mail XLS", "Print Tycoon Printer"};
      AlertDialog.Builder builder = new AlertDialog.Builder(this.screen);
      builder.setTitle(this.screen.getTitle().toString());
      builder.setItems(options, new SalesBillsOptionsItemListener(this));
      builder.setNegativeButton("Cancel", new SalesBillsCancelListener(this));
      builder.show();
   }
}
