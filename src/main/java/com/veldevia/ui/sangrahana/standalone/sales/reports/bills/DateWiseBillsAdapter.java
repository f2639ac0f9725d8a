/*
 * Fills each row of the DateWiseBills list with one ExpenseEntry whose category holds a date: the
 * formatted date, the formatted amount and the number of bills on that date. Each bind queries the
 * database for records whose BILL_DATE equals that date and that pass the activity's filter,
 * newest DATE_TIME first, and shows the size of the result.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.db.items.ExpenseEntry;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

final class DateWiseBillsAdapter extends ArrayAdapter
{
        final DateWiseBills bills;
        
        public DateWiseBillsAdapter(DateWiseBills bills, Context context, List<ExpenseEntry> billEntries) 
        {
                super(context, R.layout.date_bill_item, billEntries);
                this.bills = bills;
        }
        
        @Override
        public View getView(int position, View view, ViewGroup parent)
        {
                ExpenseEntry bill = null;
                
                try
                {
                        // An exception here is printed and leaves bill null, so the row comes back
                        // without its fields being set.
                        bill = (ExpenseEntry) this.getItem(position);
                }
                catch (Exception e)
                {
                        System.out.println(e);
                }

                if (view == null)
                {
                        LayoutInflater inflater = (LayoutInflater) bills.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        view = inflater.inflate(R.layout.stock_entry_item, null);
                }

                if (bill != null)
                {
                        // The same raw string is displayed through formatDateFromString and
                        // compared, quoted, against BILL_DATE, so it has to match the stored
                        // column value exactly to be counted.
                        String date = bill.getCategory();

                        TextView dateTxt = (TextView) view.findViewById(R.id.strct_name);
                        dateTxt.setText(ReceiptPrinter.getInstance().formatDateFromString(bills, date));
                        dateTxt.setVisibility(View.VISIBLE);

                        TextView seperator = (TextView) view.findViewById(R.id.strct_addr);
                        seperator.setVisibility(View.VISIBLE);

                        TextView amtTxt = (TextView) view.findViewById(R.id.stock_entry_status);
                        amtTxt.setText("Amt: " + ReceiptPrinter.getInstance().formatAmount(bills, bill.getAmount().floatValue()));
                        amtTxt.setVisibility(View.VISIBLE);

                        TextView billsTxt = (TextView) view.findViewById(R.id.stock_entry_gps);
                        billsTxt.setVisibility(View.VISIBLE);

                        Hashtable<String, String> columns = new Hashtable<String, String>();
                        
                        ArrayList<ExpenseEntry> categories = null;
                        
                        try
                        {
                                // With date d and filter clause C, the where clause is BILL_DATE =
                                // quote(d) AND C, ordered by DATE_TIME DESC; null is passed for
                                // the column list.
                                categories = DataManager.getInstance().getDatabase().
                                                queryRecords(bills, 15, null, 
                                                new StringBuilder("BILL_DATE").append(" = ").append(ReceiptPrinter.getInstance().quote(date)).
                                                append(" AND ").append(DateWiseBills.buildWhereClause(bills.filter)).toString(), null, 
                                                new StringBuilder("DATE_TIME").append(" DESC").toString());
                        }
                        catch (DbException e)
                        {
                                // Only DbException is caught here; it leaves categories null, and
                                // any other exception leaves the method.
                                e.printStackTrace();
                        }
                        
                        // Without a result the count text is not set in this bind, so the row
                        // keeps its earlier text.
                        if (categories != null)
                        {
                                // E.g. four bills on the date show "Bills : 4".
                                billsTxt.setText("Bills : " + categories.size());
                        }
                }

                return view;
        }
}
