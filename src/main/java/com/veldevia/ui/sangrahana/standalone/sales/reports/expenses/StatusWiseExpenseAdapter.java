package com.veldevia.ui.sangrahana.standalone.sales.reports.expenses;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.veldevia.db.items.SaleRecord2;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.List;

/**
 * Binds SaleRecord2 rows for the status-wise list: the customer text, the formatted discount and a
 * status icon.
 */
final class StatusWiseExpenseAdapter extends ArrayAdapter
{

    SaleRecord2 item;
    final StatusWiseExpenses expenses;

    public StatusWiseExpenseAdapter(StatusWiseExpenses statuswiseexpenses, Context context, List list)
    {
        // getView is overridden, so this layout is only used for drop-down views.
        super(context, 0x7f03004a, list);
        expenses = statuswiseexpenses;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        View view1;
        TextView textview;
        TextView textview1;
        TextView textview2;
        TextView textview3;
        ImageButton imagebutton;
        view1 = view;
        // Recycled rows keep earlier state, so every visibility below is set again on each bind.
        if(view == null)
            view1 = ((LayoutInflater)expenses.getSystemService("layout_inflater")).inflate(0x7f030072, null);
        // A failed lookup leaves item as it was, so the previous row's record is bound. The null
        // check only returns an unfilled row before any lookup has succeeded.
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
        textview2 = (TextView)view1.findViewById(0x7f0c009e);
        textview3 = (TextView)view1.findViewById(0x7f0c0162);
        imagebutton = (ImageButton)view1.findViewById(0x7f0c005a);
        // 0 is VISIBLE and 8 is GONE.
        textview.setVisibility(0);
        textview1.setVisibility(0);
        textview2.setVisibility(8);
        textview3.setVisibility(0);
        textview.setText(item.getCustomer());
        ReceiptPrinter.getInstance();
        textview1.setText(ReceiptPrinter.formatAmount(expenses, item.getDiscount()));
        // The match is exact and case-sensitive, and getCustomer must not be null here.
        if(item.getCustomer().equals("Cancelled"))
            imagebutton.setImageDrawable(expenses.getResources().getDrawable(0x7f02001a));
        else
            imagebutton.setImageDrawable(expenses.getResources().getDrawable(0x7f02000d));
        return view1;
    }
}
