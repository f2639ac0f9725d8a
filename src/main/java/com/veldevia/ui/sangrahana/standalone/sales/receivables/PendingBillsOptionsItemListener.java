/*
 * Acts on the choice from the pending-bills action menu by its index. Index 0 totals amounts and
 * open bills across all client summaries and opens ClientWiseBillSummary with those totals.
 * Indexes 1 to 3 start AgentOrOrgCodeAskScreen for a result with request codes 1026, 1024 and 1025
 * for View, Export and Mail XLS, and the screen's onActivityResult receives that code back.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.ExpenseEntry;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class PendingBillsOptionsItemListener implements DialogInterface.OnClickListener {
    final PendingBillsOptionsClickListener outer;

    PendingBillsOptionsItemListener(PendingBillsOptionsClickListener outer) {
       this.outer = outer;
    }

    public final void onClick(DialogInterface dialog, int which) {
       switch(which) {
       case 0:
          float totalAmount = 0.0F;
          int billCount = 0;

          // Each client adds its summary amount whether or not its bill query succeeds; a failed
          // query adds no bills. Example: amounts 100 and 50 with 3 and 2 open bills give
          // CLIENT_COUNT 2, BILL_COUNT 5, AMOUNT 150.0.
          for(int i = 0; i < this.outer.screen.clientSummaries.size(); ++i) {
             totalAmount += ((ExpenseEntry)this.outer.screen.clientSummaries.get(i)).getAmount();
             ArrayList bills = null;

             try {
                // Uses the same filter as the list rows (vendor match, positive balance, not
                // Cancelled); the DATE_TIME DESC order does not change the count.
                bills = DataManager.getInstance().getDatabase().queryRecords(this.outer.screen, 15, (String[])null, "TO_TYCOON=" + ReceiptPrinter.getInstance().quote(((ExpenseEntry)this.outer.screen.clientSummaries.get(i)).getVendor()) + " AND " + "BALANCE_AMOUNT" + " > 0 AND " + "STATUS" + " <> " + ReceiptPrinter.getInstance().quote("Cancelled"), (String)null, "DATE_TIME DESC");
             } catch (DbException e) {
                e.printStackTrace();
                bills = null;
             }

             if(bills != null) {
                billCount += bills.size();
             }
          }

          this.outer.screen.startActivity((new Intent(this.outer.screen, ClientWiseBillSummary.class)).putExtra("CLIENT_COUNT", this.outer.screen.clientSummaries.size()).putExtra("BILL_COUNT", billCount).putExtra("AMOUNT", totalAmount));
          return;
       case 1:
          this.outer.screen.startActivityForResult(new Intent(this.outer.screen, AgentOrOrgCodeAskScreen.class), 1026);
          return;
       case 2:
          this.outer.screen.startActivityForResult(new Intent(this.outer.screen, AgentOrOrgCodeAskScreen.class), 1024);
          return;
       case 3:
          this.outer.screen.startActivityForResult(new Intent(this.outer.screen, AgentOrOrgCodeAskScreen.class), 1025);
       default:
       }
    }
 }
