/*
 * Renders the pending-bills list with one row for each date-keyed ExpenseEntry. Each row shows the
 * date taken from getCategory and the formatted amount. It then queries for bills on that date
 * that have a positive balance and are not cancelled, matching on due date or bill date depending
 * on whether the screen's title contains Due. The row shows how many bills were found and how many
 * distinct getReceiptType values they have, labelled as the client count.
 */
package com.veldevia.ui.sangrahana.standalone.sales.receivables;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.db.items.Bill;
import com.veldevia.db.items.ExpenseEntry;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

final class PendingBillsAdapter extends ArrayAdapter
{
    final SalesPendingBills activity;

    public PendingBillsAdapter(SalesPendingBills activity, Context context, List list)
    {
        super(context, 0x7f03004a, list);
        this.activity = activity;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent)
    {
        ExpenseEntry item;
        try
        {
            // If the lookup or cast fails, the error is printed and the item is treated as null,
            // so the view is returned without being filled in.
            item = (ExpenseEntry)getItem(position);
        }
        catch (Exception e)
        {
            System.out.println(e);
            item = null;
        }
        // Reuses the recycled row when one is given; otherwise it inflates a new row without
        // attaching it to parent.
        if (view == null)
            view = ((LayoutInflater)activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(0x7f030076, null);
        if (item != null)
        {
            String date = item.getCategory();
            TextView dateView = (TextView)view.findViewById(0x7f0c009b);
            ReceiptPrinter.getInstance();
            dateView.setText(ReceiptPrinter.formatDateFromString(activity, date));
            dateView.setVisibility(View.VISIBLE);
            ((TextView)view.findViewById(0x7f0c0162)).setVisibility(View.VISIBLE);
            TextView clientsView = (TextView)view.findViewById(0x7f0c009d);
            clientsView.setVisibility(View.VISIBLE);
            TextView amountView = (TextView)view.findViewById(0x7f0c00a0);
            ReceiptPrinter.getInstance();
            amountView.setText("Amt: " + ReceiptPrinter.formatCurrency(activity, item.getAmount().floatValue()));
            amountView.setVisibility(View.VISIBLE);
            TextView billsView = (TextView)view.findViewById(0x7f0c009e);
            billsView.setVisibility(View.VISIBLE);
            // Hashtable keys give the distinct count: three bills with keys A, B and A leave two
            // entries, so the row shows Clients : 2.
            Hashtable clients = new Hashtable();
            ArrayList list;
            try
            {
                // The title text picks the date column: a title containing Due matches DUE_DATE
                // and any other title matches BILL_DATE. Both queries keep only bills with
                // BALANCE_AMOUNT above zero and STATUS not Cancelled, newest DATE_TIME first.
                if (activity.titleView.getText().toString().contains("Due"))
                {
                    CursorItemReader database = DataManager.getInstance().getDatabase();
                    ReceiptPrinter.getInstance();
                    String quotedDate = ReceiptPrinter.quote(date);
                    ReceiptPrinter.getInstance();
                    list = database.queryRecords(activity, 15, null, "DUE_DATE = " + quotedDate + " AND BALANCE_AMOUNT > 0 AND STATUS <> " + ReceiptPrinter.quote("Cancelled"), null, "DATE_TIME DESC");
                }
                else
                {
                    CursorItemReader database = DataManager.getInstance().getDatabase();
                    ReceiptPrinter.getInstance();
                    String quotedDate = ReceiptPrinter.quote(date);
                    ReceiptPrinter.getInstance();
                    list = database.queryRecords(activity, 15, null, "BILL_DATE = " + quotedDate + " AND BALANCE_AMOUNT > 0 AND STATUS <> " + ReceiptPrinter.quote("Cancelled"), null, "DATE_TIME DESC");
                }
            }
            catch (DbException e)
            {
                // On a database error the list is null, so the bills text keeps its previous value
                // and the client count shows 0.
                e.printStackTrace();
                list = null;
            }
            if (list != null)
                billsView.setText("Bills : " + list.size());
            for (int j = 0; list != null && j < list.size(); j++)
                clients.put(((Bill)list.get(j)).getReceiptType(), "");
            clientsView.setText("Clients : " + clients.size());
            return view;
        }
        return view;
    }
}
