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

/**
 * Row adapter for the all-sales list. Each row shows an item's revision as a formatted date and
 * its key as an amount prefixed with "Rs.".
 */
final class AllSalesListAdapter extends ArrayAdapter
{

    public AllSalesListAdapter(AllTopupSales alltopupsales, Context context, List list)
    {
        super(context, 0x7f030076, list);
        allSales = alltopupsales;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        View view1 = view;
        // A recycled row is reused as it is. A new one is inflated only when none is passed in.
        if(view1 == null)
        {
            LayoutInflater layoutinflater = (LayoutInflater)allSales.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view1 = layoutinflater.inflate(0x7f030076, null);
        }
        // item is a field. If getItem or the cast throws, it keeps the value from the previous
        // call, and this row is filled from that.
        try
        {
            item = (ItemKey)getItem(i);
        }
        catch(Exception exception) { }
        if(item != null)
        {
            TextView textview = (TextView)view1.findViewById(0x7f0c009b);
            TextView textview1 = (TextView)view1.findViewById(0x7f0c009d);
            TextView textview2 = (TextView)view1.findViewById(0x7f0c0162);
            // All three text views are made visible, but only the first two get text here.
            textview.setVisibility(View.VISIBLE);
            textview1.setVisibility(View.VISIBLE);
            textview2.setVisibility(View.VISIBLE);
            ReceiptPrinter.getInstance();
            long s = item.getRevision();
            AllTopupSales alltopupsales = allSales;
            String s1 = ReceiptPrinter.formatDate(alltopupsales, s);
            textview.setText(s1);
            ReceiptPrinter.getInstance();
            String s2 = item.getKey();
            AllTopupSales alltopupsales1 = allSales;
            // The key string is formatted as currency, so a key of "150" shows as "Rs." followed
            // by the formatter's output for 150.
            String s3 = (new StringBuilder("Rs.")).append(ReceiptPrinter.formatCurrencyFromString(alltopupsales1, s2)).toString();
            textview1.setText(s3);
        }
        return view1;
    }

    ItemKey item;
    final AllTopupSales allSales;
}
