/*
 * Fills one row of the DateWiseProfitLoss list per ProductInfo2, showing a formatted date and a
 * profit amount. getView reuses the recycled row or inflates a new one. It shows the date and
 * profit views and hides a third text view. When the item at the position is null, it returns the
 * row without touching any of its views.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.db.items.ProductInfo2;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

final class DateWiseProfitLossAdapter extends ArrayAdapter
{

    public DateWiseProfitLossAdapter(DateWiseProfitLoss dwpl, Context context, ArrayList arraylist)
    {
    	super(context, 2130903098, arraylist);
        this.dwpl=dwpl;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent)
    {
        // Reusing convertView avoids inflating a layout for every row while the list scrolls.
        View row = view;
        if(row == null)
            row = ((LayoutInflater)dwpl.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2130903158, null);
        TextView dateText = (TextView)row.findViewById(2131493019);
        TextView hiddenText = (TextView)row.findViewById(2131493218);
        row.findViewById(2131493032);
        TextView profitText = (TextView)row.findViewById(2131493021);
        ProductInfo2 item = (ProductInfo2)getItem(position);
        if(item != null)
        {
            // Visibility is set on every call because a recycled row may have had a different
            // state.
            dateText.setVisibility(View.VISIBLE);
            profitText.setVisibility(View.VISIBLE);
            hiddenText.setVisibility(View.GONE);
            try
            {
                // The serial number is read as a yyyy-MM-dd date in the device's default time
                // zone, so the millis mark local midnight of that day. If parsing fails, the empty
                // catch leaves the date text as it was and the profit line below is still set.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                long l = format.parse(item.getSerialNumber()).getTime();
				ReceiptPrinter.getInstance();
                dateText.setText(ReceiptPrinter.formatDate(dwpl,l));
            }
            catch(Exception e) { }
            ReceiptPrinter.getInstance();
            // Profit is the item's getShippingCost value, formatted by ReceiptPrinter for this
            // screen and prefixed with "Profit :".
            profitText.setText((new StringBuilder("Profit :")).append(ReceiptPrinter.formatAmount(dwpl,item.getShippingCost())).toString());
        }
        return row;
    }
    
    final DateWiseProfitLoss dwpl;
}
