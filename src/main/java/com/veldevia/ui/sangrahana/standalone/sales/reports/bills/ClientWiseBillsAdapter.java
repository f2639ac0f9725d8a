/*
 * Fills each row of a ClientWiseBills list with one ExpenseEntry: the vendor, the formatted
 * amount, a name from the first matching bill record, and a record count. Every time a row is
 * bound, getView queries the database for bills to that vendor that also pass the activity's
 * filter, so the query cost is paid each time a row appears. The first record found is also
 * written to the activity's shared bill field, which each bind replaces.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.db.items.Bill;
import com.veldevia.db.items.ExpenseEntry;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class ClientWiseBillsAdapter extends ArrayAdapter
{
        /**
         * Owning activity: it supplies the inflater, the filter for the where clause, the context
         * for formatting, and the bill field that rows write to.
         */
        final ClientWiseBills bills;
        
        public ClientWiseBillsAdapter(ClientWiseBills bills, Context context, ArrayList<ExpenseEntry> billEntries)
        {
                super(context, R.layout.bill_category_item, billEntries);
                this.bills = bills;
        }
        
        @Override
        public View getView(int position, View view, ViewGroup parent)
        {
                ExpenseEntry bill = null;
                try
                {
                        // A failed lookup is printed and leaves bill null, so the row is returned
                        // without any of its fields being set.
                        bill = (ExpenseEntry) this.getItem(position);
                }
                catch (Exception e)
                {
                        System.out.println(e);
                }
                
                // Reuses the recycled row when the list passes one; otherwise it inflates a
                // stock_entry_item row with no parent.
                if (view == null)
                {
                        LayoutInflater inflater = (LayoutInflater) bills.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                        view = inflater.inflate(R.layout.stock_entry_item, null);
                }

                if (bill != null)
                {
                        TextView clientTxt = (TextView) view.findViewById(R.id.strct_name);
                        TextView seperator = (TextView) view.findViewById(R.id.strct_addr);
                        TextView sku = (TextView) view.findViewById(R.id.strct_code);
                        TextView amtTxt = (TextView) view.findViewById(R.id.stock_entry_status);
                        TextView billsTxt = (TextView) view.findViewById(R.id.stock_entry_gps);

                        // The four fields are made visible on every bind, whatever state the
                        // inflated or recycled row was in.
                        clientTxt.setVisibility(View.VISIBLE);
                        billsTxt.setVisibility(View.VISIBLE);
                        amtTxt.setVisibility(View.VISIBLE);
                        seperator.setVisibility(View.VISIBLE);

                        ArrayList categories = null;
                        
                        try
                        {
                            // This runs query 15 for CLIENT_NAME where TO_TYCOON equals the quoted
                            // vendor and the activity's filter clause also holds. Any exception is
                            // swallowed and leaves categories empty; no match leaves it null.
                            categories = DataManager.getInstance().getDatabase().queryRecords(bills, 
                                      15, new String[]{"CLIENT_NAME"}, 
                                      new StringBuilder("TO_TYCOON").append("=").append(ReceiptPrinter.getInstance().quote(bill.getVendor())).
                                      append(" AND ").append(ClientWiseBills.buildWhereClause(bills.filter)).toString(), null, null);
                        }
                        catch(Exception e)
                        {
                            categories = new ArrayList();
                        }

                        // The name is filled only when at least one record matched; otherwise
                        // clientTxt is not set in this bind.
                        if (categories != null && !categories.isEmpty())
                        {
                            // The last bound row wins: after scrolling, bills.bill holds the first
                            // record of whichever row was bound most recently.
                            bills.bill = (Bill) categories.get(0);
                        
                            clientTxt.setText(bills.bill.getReceiptType());
                        }

                        // The amount is passed as a float before formatting, e.g. a value of
                        // 1234.5 becomes 1234.5f.
                        amtTxt.setText(new StringBuilder("Amt : ").append(ReceiptPrinter.getInstance().formatAmount(bills, bill.getAmount().floatValue())).toString());

                        sku.setText(new StringBuilder().append(bill.getVendor()).toString());

                        // Shows the number of records the query returned, e.g. three matching
                        // bills give "Bills : 3". An exception in the query gives "Bills : 0".
                        billsTxt.setText(new StringBuilder("Bills : ").append(categories.size()).toString());
                }

                return view;
        }
}
