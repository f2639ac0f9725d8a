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

/**
 * Row adapter for the status-wise report. Each row shows one status, its amount and a bill count
 * read per row.
 */
final class StatusWiseBillsAdapter extends ArrayAdapter {

    final StatusWiseBills bills;

    public StatusWiseBillsAdapter(StatusWiseBills statuswisebills, Context context, List list) {
        // Rows come from the layout inflated in getView, not from this one.
        super(context, 0x7f03004a, list);
        bills = statuswisebills;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup) {
        ExpenseEntry expenseentry;
        try {
            // If the item cannot be read, the entry is null and the row is returned with none of
            // its fields filled.
            expenseentry = (ExpenseEntry)getItem(i);
        }
        catch(Exception exception)
        {
            System.out.println(exception);
            expenseentry = null;
        }
        if(view == null)
            view = ((LayoutInflater)bills.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(0x7f030076, null);
        if(expenseentry != null)
        {
            TextView view1 = (TextView)view.findViewById(0x7f0c009b);
            view1.setText(expenseentry.getCategory());
            view1.setVisibility(View.VISIBLE);
            ((TextView)view.findViewById(0x7f0c0162)).setVisibility(View.VISIBLE);
            TextView view2 = (TextView)view.findViewById(0x7f0c009e);
            // For example, this shows "Amt: " followed by the amount as formatted by
            // ReceiptPrinter.
            view2.setText("Amt: " + ReceiptPrinter.getInstance().formatAmount(bills, expenseentry.getAmount().floatValue()));
            view2.setVisibility(View.VISIBLE);
            TextView view3 = (TextView)view.findViewById(0x7f0c009d);
            view3.setVisibility(View.VISIBLE);
            new Hashtable();
            ArrayList list;
            try
            {
                CursorItemReader cursoritemreader = DataManager.getInstance().getDatabase();
                StatusWiseBills statuswisebills = bills;
                String s = ReceiptPrinter.getInstance().quote(expenseentry.getCategory());
                // Counts bills on every draw of the row. The condition is STATUS equal to the
                // quoted notes, ANDed with the condition StatusWiseBills builds from the filter.
                list = cursoritemreader.queryRecords(statuswisebills, 15, null, "STATUS = " + s + " AND " + StatusWiseBills.buildWhereClause(bills.filter), null, null);
            }
            catch(DbException dbexception)
            {
                dbexception.printStackTrace();
                list = null;
            }
            // After a database error the count text is left unchanged.
            if(list != null)
                view3.setText("Bills : " + list.size());
        }
        return view;
    }
}
