/*
 * Handles the choices of a report menu dialog from ReportMenuClickListener, reading the hosting
 * activity's state through parent.activity. Choice 0 looks up the Tycoon record for toTycoon and,
 * unless it is found inactive, starts SalesGroupPayment with the client, an event label and the
 * amount, for a result. Choice 1 totals the bill amounts, counts matching open bills for each due
 * date, then opens ClientDateWiseBillSummary. Choices 2 to 4 open AgentOrOrgCodeAskScreen, each
 * with its own request code so the returned results can be told apart, and any other index does
 * nothing.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.ExpenseEntry;
import com.veldevia.db.items.Tycoon;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.AgentOrOrgCodeAskScreen;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class BillActionListener implements DialogInterface.OnClickListener {
  final ReportMenuClickListener parent;
  
  BillActionListener(ReportMenuClickListener parent) {
    this.parent = parent;
  }
  
  @Override
  public final void onClick(DialogInterface dialog, int which) {
    // Stays null when the lookup throws, and a null list is not treated as inactive, so payment is
    // still offered.
    ArrayList arrayListOfTycoon = null;
    switch (which) {
    default:
      return;
    case 0:
      if (this.parent.activity.bills != null) {
        try {
        	CursorItemReader cursorItemReader = CursorItemReader.getInstance();
        	// The id is wrapped in double quotes inside the where clause.
        	arrayListOfTycoon =cursorItemReader.queryRecords(this.parent.activity,3,(String[])null,"TYCOON_ID=\""+this.parent.activity.toTycoon+"\"",(String)null,(String)null);
        } catch (DbException dbException) {
          dbException.printStackTrace();
        }
	    // Only the first returned record's active flag decides whether collection is blocked.
	    if(arrayListOfTycoon != null && !((Tycoon)arrayListOfTycoon.get(0)).isActive()){
	    	 ReceiptPrinter.getInstance();
	         ReceiptPrinter.showShortToast(this.parent.activity, "Collection is not allowed to this client."); 
	    }else if (this.parent.activity.amount != 0.0) {
            Intent intent = new Intent(this.parent.activity, SalesGroupPayment.class);
            
            intent.putExtra("KEY", this.parent.activity.toTycoon);
            intent.putExtra("KEY1", "OrderByClientEvent");
            intent.putExtra("KEY2", this.parent.activity.amount);
            // The outcome returns to the activity under request code 10.
            this.parent.activity.startActivityForResult(intent, 10);
        } else {
            ReceiptPrinter.getInstance();
            ReceiptPrinter.showShortToast(this.parent.activity, "No amount for Payment.");
        } 
      } else {
        ReceiptPrinter.getInstance();
        ReceiptPrinter.showShortToast(this.parent.activity, "No Bills for Payment.");
      } 
      break;
    case 1:
    	 // Sum of the bill amounts, sent as AMOUNT.
    	 float amount = 0.0F;
    	 ArrayList bills = null;
    	 // Running count of open bills across all due dates, sent as BILL_COUNT; it is not the
    	 // loop position.
    	 int index = 0;
   		 if (this.parent.activity.bills == null) {
   		   ReceiptPrinter.getInstance();
   		   ReceiptPrinter.showShortToast(this.parent.activity, "No Bills for Summary.");
   		   break;
   		 }
   		 // Each entry stands for one due date (its category) with a balance: two entries of 100
   		 // and 50 with 3 and 1 matching bills give AMOUNT 150 and BILL_COUNT 4.
   		 for(int i= 0;i<this.parent.activity.bills.size();i++) {
        	amount+=((ExpenseEntry)this.parent.activity.bills.get(i)).getAmount();
        	// count the open, non-cancelled bills due on this date
        	try {
        		 CursorItemReader cursorItemReader = DataManager.getInstance().getDatabase();
        		 // The clause starts with the quoted client id because "TO_TYCOON = " is put in
        		 // front of it in the query call.
        		 String where = ReceiptPrinter.getInstance().quote(this.parent.activity.toTycoon);
        		 where += " AND DUE_DATE = "+ReceiptPrinter.getInstance().quote(((ExpenseEntry)this.parent.activity.bills.get(i)).getCategory());
        		 where+=" AND BALANCE_AMOUNT > 0 AND STATUS <> "+ReceiptPrinter.getInstance().quote("Cancelled");
        		 bills = cursorItemReader.queryRecords(this.parent.activity, 15, (String[])null,"TO_TYCOON = "+where, null,"DATE_TIME DESC");
        		 
        	 }catch(DbException e){
        		 e.printStackTrace();
        		 // A failed query adds nothing to the count for that date.
        		 bills = null;
        	 }
        	 index += bills != null ? bills.size() : 0;

        } 
        // Only a filtered list passes FROM_DATE and TO_DATE to the summary screen.
        if (this.parent.activity.filtered) {
          this.parent.activity.startActivity((new Intent(this.parent.activity, ClientDateWiseBillSummary.class)).putExtra("FROM_DATE", this.parent.activity.fromDate).putExtra("TO_DATE", this.parent.activity.toDate).putExtra("BILL_COUNT", index).putExtra("AMOUNT", amount).putExtra("CLIENT_NAME", this.parent.activity.clientName));
        } else {
          this.parent.activity.startActivity((new Intent(this.parent.activity, ClientDateWiseBillSummary.class)).putExtra("BILL_COUNT", index).putExtra("AMOUNT", amount).putExtra("CLIENT_NAME", this.parent.activity.clientName));
        } 
        break;
      case 2:
      	 {
            // Request code 1026 tells this choice apart from choices 3 and 4 when the result
            // returns.
            this.parent.activity.startActivityForResult(new Intent(this.parent.activity, AgentOrOrgCodeAskScreen.class), 1026);
           } 
         break;
      case 3:
             // Request code 1024 marks this choice's result.
             this.parent.activity.startActivityForResult(new Intent(this.parent.activity, AgentOrOrgCodeAskScreen.class), 1024);
             break;
      case 4:
           // Request code 1025 marks this choice's result.
           this.parent.activity.startActivityForResult(new Intent(this.parent.activity, AgentOrOrgCodeAskScreen.class), 1025);
           break;
    }
  }
}
