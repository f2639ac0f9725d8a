/*
 * Dismisses the client sales-bills options dialog when its Cancel button is pressed; the stored
 * SalesBillsOptionsClickListener reference is not read here.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;

final class SalesBillsCancelListener implements DialogInterface.OnClickListener {
   final SalesBillsOptionsClickListener outer;

   SalesBillsCancelListener(SalesBillsOptionsClickListener outer) {
      this.outer = outer;
   }

   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();
   }
}
