/*
 * Acts on the choice from the client sales-bills menu by index. Index 0 checks in turn that bills
 * are loaded, that the client's tycoon record is active and that the payment amount is not zero. A
 * toast appears at the first failed check; if all pass, SalesGroupPayment opens for a result with
 * request code 10. Indexes 1 to 3 start AgentOrOrgCodeAskScreen with the listed request codes, and
 * any other index does nothing.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.Tycoon;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class SalesBillsOptionsItemListener implements DialogInterface.OnClickListener {
   final SalesBillsOptionsClickListener outer;

   SalesBillsOptionsItemListener(SalesBillsOptionsClickListener outer) {
      this.outer = outer;
   }

   public final void onClick(DialogInterface dialog, int which) {
      switch(which) {
      case 0: {
         if (this.outer.screen.bills == null) {
            ReceiptPrinter.getInstance().showShortToast(this.outer.screen, "No Bills for Payment.");
            break;
         }

         ArrayList tycoons;
         try {
            // Looks up the client by TYCOON_ID; if the query throws, tycoons stays null and the
            // active check is skipped, so the payment can still go ahead.
            tycoons = DataManager.getInstance().getDatabase().queryRecords(this.outer.screen, 3, (String[])null, "TYCOON_ID=\"" + this.outer.screen.clientId + "\"", (String)null, (String)null);
         } catch (DbException e) {
            e.printStackTrace();
            tycoons = null;
         }

         if (tycoons != null && !((Tycoon)tycoons.get(0)).isActive()) {
            ReceiptPrinter.getInstance().showShortToast(this.outer.screen, "Collection is not allowed to this client.");
            break;
         }

         // An exact comparison, so only an amount of exactly zero is rejected here.
         if (this.outer.screen.paymentAmount == 0.0) {
            ReceiptPrinter.getInstance().showShortToast(this.outer.screen, "No amount for Payment.");
            break;
         }

         // The payment screen gets the client id, filter date, amount and order type under these
         // keys; request code 10 lets the list screen recognise the returning result.
         Intent intent = new Intent(this.outer.screen, SalesGroupPayment.class);
         intent.putExtra("KEY", this.outer.screen.clientId);
         intent.putExtra("KEY1", this.outer.screen.filterDate);
         intent.putExtra("KEY2", this.outer.screen.paymentAmount);
         intent.putExtra("ORDER", this.outer.screen.orderType);
         this.outer.screen.startActivityForResult(intent, 10);
         break;
      }
      // Request codes: 1026 view, 1024 export, 1025 mail
      case 1:
         this.outer.screen.startActivityForResult(new Intent(this.outer.screen, AgentOrOrgCodeAskScreen.class), 1026);
         break;
      case 2:
         this.outer.screen.startActivityForResult(new Intent(this.outer.screen, AgentOrOrgCodeAskScreen.class), 1024);
         break;
      case 3:
         this.outer.screen.startActivityForResult(new Intent(this.outer.screen, AgentOrOrgCodeAskScreen.class), 1025);
         break;
      default:
         break;
      }
   }
}
