/*
 * Adapter for the status-wise bills list. Each row shows one ExpenseEntry's category as a status,
 * its amount formatted by ReceiptPrinter, and a count of matching bills. getView reads the entry
 * and fills or reuses the row view. It then queries the database for bills whose STATUS equals the
 * quoted category and that also meet the WHERE clause StatusWiseBills builds from its filter.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.bills;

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

final class StatusWiseBillsAdapter extends ArrayAdapter {

    final StatusWiseBills bills;

    public StatusWiseBillsAdapter(StatusWiseBills bills, Context context, List list) {
        super(context, 0x7f03004a, list);
        this.bills = bills;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        ExpenseEntry expenseentry;
        try {
            // If the lookup fails, the entry stays null and the row view is returned without being
            // filled.
            expenseentry = (ExpenseEntry)getItem(position);
        }
        catch(Exception e)
        {
            System.out.println(e);
            expenseentry = null;
        }
        // A recycled row view is reused as it is; only a null one is inflated.
        if(view == null)
            view = ((LayoutInflater)bills.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(0x7f030076, null);
        if(expenseentry != null)
        {
            TextView statusView = (TextView)view.findViewById(0x7f0c009b);
            statusView.setText(expenseentry.getCategory());
            statusView.setVisibility(View.VISIBLE);
            ((TextView)view.findViewById(0x7f0c0162)).setVisibility(View.VISIBLE);
            TextView amountView = (TextView)view.findViewById(0x7f0c009e);
            // The amount is narrowed to float before formatting.
            amountView.setText("Amt: " + ReceiptPrinter.getInstance().formatAmount(bills, expenseentry.getAmount().floatValue()));
            amountView.setVisibility(View.VISIBLE);
            TextView countView = (TextView)view.findViewById(0x7f0c009d);
            countView.setVisibility(View.VISIBLE);
            new Hashtable();
            ArrayList list;
            try
            {
                CursorItemReader cursoritemreader = DataManager.getInstance().getDatabase();
                StatusWiseBills statuswisebills = bills;
                String status = ReceiptPrinter.getInstance().quote(expenseentry.getCategory());
                // Runs one query per displayed row; the bill count is the size of the returned
                // list.
                list = cursoritemreader.queryRecords(statuswisebills, 15, null, "STATUS = " + status + " AND " + StatusWiseBills.buildWhereClause(bills.filter), null, null);
            }
            catch(DbException e)
            {
                e.printStackTrace();
                list = null;
            }
            // If the query failed, the count text keeps whatever it held before.
            if(list != null)
                countView.setText("Bills : " + list.size());
        }
        return view;
    }
}
