/*
 * Filters the pending-bills client list as the search text changes, matching the query against the
 * receipt type of each client's first open bill. Each keystroke builds a new
 * PendingBillsClientAdapter and installs it, over clientList for a non-blank query or over the
 * full clientSummaries for a blank one. clientList is shared with the screen and is cleared and
 * refilled here; nothing happens while clientSummaries is null.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.db.items.Bill;
import com.veldevia.db.items.ExpenseEntry;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class PendingBillsSearchWatcher implements TextWatcher {
   final ClientWiseAllSalesPendingBills outer;

   PendingBillsSearchWatcher(ClientWiseAllSalesPendingBills outer) {
      this.outer = outer;
   }

   public final void afterTextChanged(Editable editable) {
   }

   public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
   }

   public final void onTextChanged(CharSequence text, int start, int before, int count) {
      String query = text.toString();
      if (this.outer.clientSummaries != null) {
         // Whitespace-only text counts as blank, so typing only spaces shows every client.
         if (query.trim().length() > 0) {
            this.outer.clientList.clear();

            ArrayList bills;
            for(int i = 0; i < this.outer.clientSummaries.size(); ++i) {
               ExpenseEntry entry = (ExpenseEntry)this.outer.clientSummaries.get(i);
               bills = null;

               // A client whose bill query throws is left out of the filtered list.
               try {
                  bills = DataManager.getInstance().getDatabase().queryRecords(this.outer, 15, new String[]{"CLIENT_NAME"}, "TO_TYCOON=" + ReceiptPrinter.getInstance().quote(entry.getVendor()) + " AND " + "BALANCE_AMOUNT" + " > 0 AND " + "STATUS" + " <> " + ReceiptPrinter.getInstance().quote("Cancelled"), (String)null, (String)null);
               } catch (Exception e) {
                  continue;
               }

               Bill bill = (Bill)bills.get(0);
               // The match is a case-insensitive substring test: the query "ret" keeps a client
               // whose first bill reads "Retail".
               if (bill.getReceiptType().toLowerCase().contains(query.toLowerCase())) {
                  this.outer.clientList.add(entry);
               }
            }

            // With no match, clientList is replaced by a new empty list before the adapter is
            // built, which leaves an empty list on screen.
            if (this.outer.clientList.size() == 0) {
               this.outer.clientList = new ArrayList();
               this.outer.clientAdapter = new PendingBillsClientAdapter(this.outer, this.outer, 2130903093, this.outer.clientList);
               this.outer.setListAdapter(this.outer.clientAdapter);
               return;
            }

            this.outer.clientAdapter = new PendingBillsClientAdapter(this.outer, this.outer, 2130903093, this.outer.clientList);
            this.outer.setListAdapter(this.outer.clientAdapter);
            return;
         }

         if (this.outer.clientSummaries == null) {
            this.outer.clientSummaries = new ArrayList();
            this.outer.clientAdapter = new PendingBillsClientAdapter(this.outer, this.outer, 2130903093, this.outer.clientSummaries);
            this.outer.setListAdapter(this.outer.clientAdapter);
            return;
         }

         // For a blank query the adapter is built over every client summary, which undoes any
         // earlier filter.
         this.outer.clientAdapter = new PendingBillsClientAdapter(this.outer, this.outer, 2130903093, this.outer.clientSummaries);
         this.outer.setListAdapter(this.outer.clientAdapter);
      }
   }
}
