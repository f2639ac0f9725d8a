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

/**
 * Lists pending balances by due date for one client. Each row shows the date, the balance and the
 * number of open bills due that day.
 */
final class PendingBillAdapter extends ArrayAdapter<ExpenseEntry> {
  final ClientDateWisePendingBills activity;
  
  public PendingBillAdapter(ClientDateWisePendingBills paramClientDateWisePendingBills, Context paramContext, List<ExpenseEntry> paramList) {
    super(paramContext, 2130903114, paramList);
    this.activity = paramClientDateWisePendingBills;
  }
  
  @Override
  public final View getView(int paramInt, View paramView, ViewGroup paramViewGroup) {
    TextView textView = null;
	ExpenseEntry localOrderFormEntry = null;

    // A bad position leaves the entry null, and the row is returned without being filled.
    try {
      localOrderFormEntry = getItem(paramInt);
    } catch (Exception exception) {
      System.out.println(exception);
      localOrderFormEntry = null;
    } 
    View view = paramView;
    // Reuses a recycled row when one is given and inflates a new one only when none exists.
    if (paramView == null)
      view = ((LayoutInflater)this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2130903158, (ViewGroup)null); 
    if (localOrderFormEntry != null) {
    	// The entry's category holds the due date. It is both displayed and used as the DUE_DATE
    	// filter below.
    	String dateString = localOrderFormEntry.getCategory();
    	textView = (TextView)view.findViewById(2131493019);
        ReceiptPrinter receiptPrinter = ReceiptPrinter.getInstance();
        textView.setText(receiptPrinter.formatDateFromString(activity, dateString));
        textView.setVisibility(View.VISIBLE);
        ((TextView)view.findViewById(2131493218)).setVisibility(View.VISIBLE);
        textView = (TextView)view.findViewById(2131493022);
        ReceiptPrinter receiptPrinter3 = ReceiptPrinter.getInstance();
        textView.setText("Bal: " +receiptPrinter3.formatCurrency(this.activity, localOrderFormEntry.getAmount().floatValue()));
        textView.setVisibility(View.VISIBLE);
        
      TextView textView2 = (TextView)view.findViewById(2131493021);
      textView2.setVisibility(View.VISIBLE);
      ArrayList bills = null;
      new Hashtable<>();
      // count the open, non-cancelled bills due on this date
     	try {
      		 DataManager dataManager = DataManager.getInstance();
      		 CursorItemReader cursorItemReader = dataManager.getDatabase();
      		 ReceiptPrinter receiptPrinter2 = ReceiptPrinter.getInstance();
      		 String str5 = receiptPrinter2.quote(this.activity.toTycoon);
      		 ReceiptPrinter receiptPrinter4 = ReceiptPrinter.getInstance();
      		 str5 += " AND DUE_DATE = "+receiptPrinter4.quote(dateString);
      		 ReceiptPrinter receiptPrinter5 = ReceiptPrinter.getInstance();
      		 String str6 = receiptPrinter5.quote("Cancelled");
      		 str5+=" AND BALANCE_AMOUNT > 0 AND STATUS <> "+str6;
      		 // One query runs for each row as it is drawn, so bill counts reflect the database at
      		 // display time.
      		 bills = cursorItemReader.queryRecords(this.activity, 15, (String[])null,"TO_TYCOON = "+str5, null,"DATE_TIME DESC");
      		 
      	 }catch(DbException e){
      		 e.printStackTrace();
      		 bills = null;
      	 }
        // When the query fails, the count text is left unchanged.
        if (bills != null) {
          textView2.setText((CharSequence)("Bills : " + bills.size()));
        }
    }
    return view;
  }
}
