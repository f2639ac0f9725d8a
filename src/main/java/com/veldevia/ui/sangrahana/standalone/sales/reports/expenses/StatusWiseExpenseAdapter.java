/*
 * Fills each row of the status-wise expenses list from a SaleRecord2. The customer value is shown
 * as the status text, and the discount value as an amount formatted by ReceiptPrinter. The row's
 * image button gets one drawable for the Cancelled value and another for anything else. A recycled
 * row is reused when the list passes one in; otherwise a new layout is inflated.
 */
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

final class StatusWiseExpenseAdapter extends ArrayAdapter
{

    /**
     * Kept as a field, not a local, so it holds the last record read by any getView call.
     */
    SaleRecord2 item;
    final StatusWiseExpenses expenses;

    public StatusWiseExpenseAdapter(StatusWiseExpenses expenses, Context context, List list)
    {
        super(context, 0x7f03004a, list);
        this.expenses = expenses;
    }

    public final View getView(int position, View view, ViewGroup parent)
    {
        View row;
        TextView statusText;
        TextView amountText;
        TextView extraText;
        TextView infoText;
        ImageButton statusButton;
        row = view;
        // A null view means there is no recycled row; inflating with a null parent applies no
        // parent layout params.
        if(view == null)
            row = ((LayoutInflater)expenses.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(0x7f030072, null);
        // Any exception from getItem is swallowed, and item then keeps the value it held before.
        try
        {
            item = (SaleRecord2)getItem(position);
        }
        catch(Exception exception) { }
        // item is null only before the first successful lookup; in that case the row comes back
        // unfilled.
        if(item == null)
            return row;
        statusText = (TextView)row.findViewById(0x7f0c009b);
        row.findViewById(0x7f0c00a8);
        amountText = (TextView)row.findViewById(0x7f0c009d);
        extraText = (TextView)row.findViewById(0x7f0c009e);
        infoText = (TextView)row.findViewById(0x7f0c0162);
        statusButton = (ImageButton)row.findViewById(0x7f0c005a);
        // Visibility is set on every call because a recycled row may carry an earlier state; the
        // extra text field is always hidden here.
        statusText.setVisibility(View.VISIBLE);
        amountText.setVisibility(View.VISIBLE);
        extraText.setVisibility(View.GONE);
        infoText.setVisibility(View.VISIBLE);
        statusText.setText(item.getCustomer());
        ReceiptPrinter.getInstance();
        amountText.setText(ReceiptPrinter.formatAmount(expenses, item.getDiscount()));
        // Exact, case-sensitive match: only the customer value Cancelled gets the first drawable,
        // and any other value, such as cancelled, gets the second.
        if(item.getCustomer().equals("Cancelled"))
            statusButton.setImageDrawable(expenses.getResources().getDrawable(0x7f02001a));
        else
            statusButton.setImageDrawable(expenses.getResources().getDrawable(0x7f02000d));
        return row;
    }
}
