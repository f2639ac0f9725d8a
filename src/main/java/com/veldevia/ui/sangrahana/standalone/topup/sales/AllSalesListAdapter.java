/*
 * Shows each ItemKey of the all-sales list as a row with a formatted date and a rupee amount.
 * getView reuses a recycled row when one is given, and otherwise inflates the same layout passed
 * to the ArrayAdapter constructor. It then fills the date from the item's revision and the amount
 * from its key.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import com.veldevia.db.items.detail.ItemKey;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

final class AllSalesListAdapter extends ArrayAdapter
{

    public AllSalesListAdapter(AllTopupSales alltopupsales, Context context, List list)
    {
        super(context, 0x7f030076, list);
        allSales = alltopupsales;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent)
    {
        View view1 = view;
        if(view1 == null)
        {
            LayoutInflater layoutinflater = (LayoutInflater)allSales.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view1 = layoutinflater.inflate(0x7f030076, null);
        }
        try
        {
            // item is a field, so if this lookup throws, item still holds the entry from the
            // previous getView call and that entry is what gets drawn.
            item = (ItemKey)getItem(position);
        }
        catch(Exception exception) { }
        if(item != null)
        {
            TextView dateView = (TextView)view1.findViewById(0x7f0c009b);
            TextView amountView = (TextView)view1.findViewById(0x7f0c009d);
            TextView extraView = (TextView)view1.findViewById(0x7f0c0162);
            // All three views are made visible because a recycled row is reused as it is; the
            // third view is shown but given no text here.
            dateView.setVisibility(View.VISIBLE);
            amountView.setVisibility(View.VISIBLE);
            extraView.setVisibility(View.VISIBLE);
            ReceiptPrinter.getInstance();
            long time = item.getRevision();
            AllTopupSales alltopupsales = allSales;
            String date = ReceiptPrinter.formatDate(alltopupsales, time);
            dateView.setText(date);
            ReceiptPrinter.getInstance();
            String key = item.getKey();
            AllTopupSales alltopupsales1 = allSales;
            // The key string is formatted as currency and prefixed with Rs.; e.g. if the
            // formatting gives 50.00, the row shows Rs.50.00.
            String amount = (new StringBuilder("Rs.")).append(ReceiptPrinter.formatCurrencyFromString(alltopupsales1, key)).toString();
            amountView.setText(amount);
        }
        return view1;
    }

    ItemKey item;
    final AllTopupSales allSales;
}
