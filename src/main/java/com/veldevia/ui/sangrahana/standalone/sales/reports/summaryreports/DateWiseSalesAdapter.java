/*
 * Fills one row per ProductInfo2 in the list of a DateWiseSales screen. getView reuses the
 * recycled row or inflates a new one. It sets the name, subcategory and sales quantity on every
 * call. It fills cost, sales amount and margin only when two app string resources hold "1" and "0"
 * respectively.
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

import java.util.List;

final class DateWiseSalesAdapter extends ArrayAdapter
{

    public DateWiseSalesAdapter(DateWiseSales sales, Context context, List list)
    {
		super(context, 2130903232, list);
        this.sales = sales;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent)
    {
        // Reusing convertView keeps scrolling from inflating a new layout for every row.
        View row = view;
        if(row == null)
            row = ((LayoutInflater)sales.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2130903158, null);
        ProductInfo2 item = null;
        try
        {
            item = (ProductInfo2)getItem(position);
        }
        catch(Exception e) { }
        TextView nameText = (TextView)row.findViewById(2131493019);
        row.findViewById(2131493218);
        TextView quantityText = (TextView)row.findViewById(2131493021);
        TextView subcategoryText = (TextView)row.findViewById(2131493032);
        TextView costText = (TextView)row.findViewById(2131493022);
        TextView salesAmountText = (TextView)row.findViewById(2131493024);
        TextView marginText = (TextView)row.findViewById(2131493025);
        // Both string checks must pass. When either fails, this method leaves the three money
        // views exactly as it found them, whether that is the layout default or a recycled row's
        // state.
        if(sales.getApplication().getString(2131099680).equals("1") && sales.getApplication().getString(2131099653).equals("0"))
        {
            costText.setVisibility(View.VISIBLE);
            salesAmountText.setVisibility(View.VISIBLE);
            marginText.setVisibility(View.VISIBLE);
            ReceiptPrinter.getInstance();
            // Cost is the item's wholesale price and the sales amount is its retail price, each
            // formatted by ReceiptPrinter for this screen.
            costText.setText((new StringBuilder("Cost: ")).append(ReceiptPrinter.formatAmount(sales,item.getWholesalePrice())).toString());
            ReceiptPrinter.getInstance();
            salesAmountText.setText((new StringBuilder("Sales Amt: ")).append(ReceiptPrinter.formatAmount(sales,item.getRetailPrice())).toString());
            ReceiptPrinter.getInstance();
            // Margin is retail minus wholesale: retail 150 and wholesale 100 show "Margin: " with
            // the formatted 50. A wholesale price above retail gives a negative margin.
            marginText.setText((new StringBuilder("Margin: ")).append(ReceiptPrinter.formatAmount(sales,item.getRetailPrice() - item.getWholesalePrice())).toString());
        }
        nameText.setVisibility(View.VISIBLE);
        quantityText.setVisibility(View.VISIBLE);
        subcategoryText.setText(item.getSubcategory());
        // The quantity shown comes from getLength and the name from getBarcode. The row text
        // therefore follows those two fields.
        quantityText.setText((new StringBuilder("Sales Qty: ")).append(item.getLength()).toString());
        nameText.setText(item.getBarcode());
        return row;
    }
    final DateWiseSales sales;
}
