package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.db.items.SaleRecord2;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.List;

/**
 * Binds SaleRecord2 rows for the date-wise list: the formatted creation time and the formatted
 * discount.
 */
final class DateWiseExpenseAdapter extends ArrayAdapter
{

    SaleRecord2 item;
    final DateWiseExpenses expenses;

    public DateWiseExpenseAdapter(DateWiseExpenses datewiseexpenses, Context context, List list)
    {
        // getView is overridden, so this layout only applies to drop-down views.
        super(context, 0x7f03004a, list);
        expenses = datewiseexpenses;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        View view1;
        TextView textview;
        TextView textview1;
        TextView textview2;
        view1 = view;
        // Recycled rows may carry earlier state, so visibility is reset below on every bind.
        if(view == null)
            view1 = ((LayoutInflater)expenses.getSystemService("layout_inflater")).inflate(0x7f030076, null);
        // When the lookup fails, item keeps its previous record, which is then bound again.
        try
        {
            item = (SaleRecord2)getItem(i);
        }
        catch(Exception exception) { }
        if(item == null)
            return view1;
        textview = (TextView)view1.findViewById(0x7f0c009b);
        view1.findViewById(0x7f0c00a8);
        textview1 = (TextView)view1.findViewById(0x7f0c009d);
        textview2 = (TextView)view1.findViewById(0x7f0c0162);
        // 0 is VISIBLE.
        textview.setVisibility(0);
        textview1.setVisibility(0);
        textview2.setVisibility(0);
        ReceiptPrinter.getInstance();
        textview.setText(ReceiptPrinter.formatDate(expenses, item.getCreatedTime()));
        ReceiptPrinter.getInstance();
        textview1.setText(ReceiptPrinter.formatAmount(expenses, item.getDiscount()));
        return view1;
    }
}
