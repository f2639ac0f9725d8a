/*
 * Renders each ProductInfo2 row of the date-wise profit/loss list. The serial-number field holds a
 * date string; it is parsed and reformatted for the name view. The shipping-cost field is shown as
 * the profit amount. Recycled row views are reused when Android supplies one.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.profitandloss;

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

final class DateWiseReportAdapter extends ArrayAdapter {
    final DateWiseReport report;

    public DateWiseReportAdapter(DateWiseReport report, Context context, ArrayList arraylist) {
        super(context, 0x7f03003a, arraylist);
        this.report = report;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        // A new row is inflated only when the list gives no recycled view; otherwise the old view
        // and its children are reused.
        if(view == null)
        {
            view = ((LayoutInflater)report.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(0x7f030076, null);
        }
        TextView textview = (TextView)view.findViewById(R.id.selitem_txt_name);
        TextView textviewqty = (TextView)view.findViewById(R.id.selitem_txt_qty);
        view.findViewById(R.id.selitem_txt_qty_remain);
        TextView textviewamount = (TextView)view.findViewById(R.id.selitem_txt_amount);

        // Null rows skip the text updates and keep whatever the recycled view last showed.
        ProductInfo2 productinfo = (ProductInfo2)getItem(i);
        if(productinfo != null)
        {
            textview.setVisibility(View.VISIBLE);
            textviewamount.setVisibility(View.VISIBLE);
            textviewqty.setVisibility(View.VISIBLE);
            try {


                // The stored text must match the dd  MMM  yyyy pattern, with two spaces between
                // day, month and year. Any parse failure is caught and leaves the name view
                // unchanged, so a recycled row keeps its earlier text.
                long date = (new SimpleDateFormat("dd  MMM  yyyy")).parse(productinfo.getSerialNumber()).getTime();
                textview.setText(ReceiptPrinter.getInstance().formatDate(report, date));

            }
            catch (Exception e) {

            }

            // The amount comes from getShippingCost, formatted by ReceiptPrinter and prefixed with
            // the Profit : label.
            textviewamount.setText("Profit :"+ReceiptPrinter.getInstance().formatAmount(report, productinfo.getShippingCost()));
        }
        // Runs for every row, including null items, so the quantity view is always visible.
        textviewqty.setVisibility(View.VISIBLE);
        return view;
    }

}
