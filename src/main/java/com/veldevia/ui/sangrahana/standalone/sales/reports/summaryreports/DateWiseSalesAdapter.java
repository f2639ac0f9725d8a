package com.veldevia.ui.sangrahana.standalone.sales.reports.summaryreports;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.db.items.ProductInfo2;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.List;

/**
 * List adapter for the date-wise sales screen. Each item is read as a ProductInfo2.
 */
final class DateWiseSalesAdapter extends ArrayAdapter
{

    public DateWiseSalesAdapter(DateWiseSales datewisesales, Context context, List list)
    {
		super(context, 2130903232, list);
        this.sales = datewisesales;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        View view1 = view;
        if(view1 == null)
            view1 = ((LayoutInflater)sales.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2130903158, null);
        ProductInfo2 productinfo2 = null;
        try
        {
            productinfo2 = (ProductInfo2)getItem(i);
        }
        catch(Exception exception1) { }
        TextView textview = (TextView)view1.findViewById(2131493019);
        view1.findViewById(2131493218);
        TextView textview2 = (TextView)view1.findViewById(2131493021);
        TextView textview3 = (TextView)view1.findViewById(2131493032);
        TextView textview5 = (TextView)view1.findViewById(2131493022);
        TextView textview4 = (TextView)view1.findViewById(2131493024);
        TextView textview6 = (TextView)view1.findViewById(2131493025);
        // Cost, sales amount and margin are filled only when the first string resource is "1" and
        // the second is "0". Otherwise those views keep the visibility from the layout or from the
        // row's earlier use.
        if(sales.getApplication().getString(2131099680).equals("1") && sales.getApplication().getString(2131099653).equals("0"))
        {
            textview5.setVisibility(View.VISIBLE);
            textview4.setVisibility(View.VISIBLE);
            textview6.setVisibility(View.VISIBLE);
            ReceiptPrinter.getInstance();
            textview5.setText((new StringBuilder("Cost: ")).append(ReceiptPrinter.formatAmount(sales,productinfo2.getWholesalePrice())).toString());
            ReceiptPrinter.getInstance();
            textview4.setText((new StringBuilder("Sales Amt: ")).append(ReceiptPrinter.formatAmount(sales,productinfo2.getRetailPrice())).toString());
            ReceiptPrinter.getInstance();
            // Margin is retail minus wholesale, for example 150 − 100 = 50.
            textview6.setText((new StringBuilder("Margin: ")).append(ReceiptPrinter.formatAmount(sales,productinfo2.getRetailPrice() - productinfo2.getWholesalePrice())).toString());
        }
        textview.setVisibility(View.VISIBLE);
        textview2.setVisibility(View.VISIBLE);
        textview3.setText(productinfo2.getSubcategory());
        // The sales quantity comes from getLength, and the item name from getBarcode.
        textview2.setText((new StringBuilder("Sales Qty: ")).append(productinfo2.getLength()).toString());
        textview.setText(productinfo2.getBarcode());
        return view1;
    }
    final DateWiseSales sales;
}
