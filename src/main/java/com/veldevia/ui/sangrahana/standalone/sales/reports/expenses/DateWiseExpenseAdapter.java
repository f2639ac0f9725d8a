/*
 * Fills each row of the date-wise expenses list from a SaleRecord2. The record's created time is
 * shown as a date and its discount value as an amount, both formatted by ReceiptPrinter. A
 * recycled row passed in by the list is reused; otherwise a new layout is inflated through the
 * activity's inflater service.
 */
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

final class DateWiseExpenseAdapter extends ArrayAdapter
{

    /**
     * Kept as a field, not a local, so it holds the last record read by any getView call.
     */
    SaleRecord2 item;
    final DateWiseExpenses expenses;

    public DateWiseExpenseAdapter(DateWiseExpenses expenses, Context context, List list)
    {
        super(context, 0x7f03004a, list);
        this.expenses = expenses;
    }

    public final View getView(int position, View view, ViewGroup parent)
    {
        View row;
        TextView dateText;
        TextView amountText;
        TextView infoText;
        row = view;
        // A null view means there is no recycled row to reuse; inflating with a null parent
        // applies no parent layout params.
        if(view == null)
            row = ((LayoutInflater)expenses.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(0x7f030076, null);
        // Any exception from getItem is swallowed, and item then keeps the value it held before.
        try
        {
            item = (SaleRecord2)getItem(position);
        }
        catch(Exception exception) { }
        // item is null only before the first successful lookup; in that case the row comes back
        // without any text set.
        if(item == null)
            return row;
        dateText = (TextView)row.findViewById(0x7f0c009b);
        row.findViewById(0x7f0c00a8);
        amountText = (TextView)row.findViewById(0x7f0c009d);
        infoText = (TextView)row.findViewById(0x7f0c0162);
        // Set visible on every call because a recycled row may carry any earlier visibility state.
        dateText.setVisibility(View.VISIBLE);
        amountText.setVisibility(View.VISIBLE);
        infoText.setVisibility(View.VISIBLE);
        ReceiptPrinter.getInstance();
        dateText.setText(ReceiptPrinter.formatDate(expenses, item.getCreatedTime()));
        ReceiptPrinter.getInstance();
        amountText.setText(ReceiptPrinter.formatAmount(expenses, item.getDiscount()));
        return row;
    }
}
