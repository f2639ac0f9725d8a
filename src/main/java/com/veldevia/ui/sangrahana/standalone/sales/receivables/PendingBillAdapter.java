/*
 * Builds the rows of the ClientDateWisePendingBills list, where each ExpenseEntry holds a due date
 * in its category and a balance in its amount. Each row shows the formatted date and balance, then
 * queries for the client's open, non-cancelled bills with that due date and shows how many there
 * are. The query runs on every getView call, so scrolling reads the database again. When it fails,
 * the count text is not updated.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.db.items.ExpenseEntry;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

final class PendingBillAdapter extends ArrayAdapter<ExpenseEntry> {
  final ClientDateWisePendingBills activity;
  
  public PendingBillAdapter(ClientDateWisePendingBills activity, Context context, List<ExpenseEntry> entries) {
    // The layout passed to super is not the one used for rows, since getView inflates its own row
    // layout.
    super(context, 2130903114, entries);
    this.activity = activity;
  }
  
  @Override
  public final View getView(int position, View convertView, ViewGroup parent) {
    TextView textView = null;
	ExpenseEntry entry = null;

    try {
      // Any exception here, such as a position out of range, leaves entry null and the row is
      // returned unfilled.
      entry = getItem(position);
    } catch (Exception exception) {
      System.out.println(exception);
      entry = null;
    } 
    View view = convertView;
    // A recycled convertView is reused as it is; a new row is inflated only when none is given.
    if (convertView == null)
      view = ((LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2130903158, null); 
    if (entry != null) {
    	String dateString = entry.getCategory();
    	textView = (TextView)view.findViewById(2131493019);
        textView.setText(ReceiptPrinter.getInstance().formatDateFromString(activity, dateString));
        textView.setVisibility(View.VISIBLE);
        ((TextView)view.findViewById(2131493218)).setVisibility(View.VISIBLE);
        textView = (TextView)view.findViewById(2131493022);
        // The amount is a boxed number, so it is turned into a float before currency formatting.
        textView.setText("Bal: " +ReceiptPrinter.getInstance().formatCurrency(this.activity, entry.getAmount().floatValue()));
        textView.setVisibility(View.VISIBLE);
        
      TextView countView = (TextView)view.findViewById(2131493021);
      countView.setVisibility(View.VISIBLE);
      ArrayList bills = null;
      new Hashtable<>();
      // count the open, non-cancelled bills due on this date
     	try {
      		 CursorItemReader cursorItemReader = DataManager.getInstance().getDatabase();
      		 // Builds "TO_TYCOON = <quoted id> AND DUE_DATE = <quoted date> AND BALANCE_AMOUNT > 0
      		 // AND STATUS <> <quoted Cancelled>" once the prefix is added in the query call.
      		 String where = ReceiptPrinter.getInstance().quote(this.activity.toTycoon);
      		 where += " AND DUE_DATE = "+ReceiptPrinter.getInstance().quote(dateString);
      		 where+=" AND BALANCE_AMOUNT > 0 AND STATUS <> "+ReceiptPrinter.getInstance().quote("Cancelled");
      		 // Only the size of the result is used, so the DATE_TIME ordering does not affect the
      		 // count.
      		 bills = cursorItemReader.queryRecords(this.activity, 15, (String[])null,"TO_TYCOON = "+where, null,"DATE_TIME DESC");
      		 
      	 }catch(DbException e){
      		 e.printStackTrace();
      		 bills = null;
      	 }
        if (bills != null) {
          countView.setText("Bills : " + bills.size());
        }
    }
    return view;
  }
}
