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

/**
 * List adapter for the date-wise profit screen. It shows each ProductInfo2 item's date and profit.
 */
final class DateWiseProfitLossAdapter extends ArrayAdapter
{

    public DateWiseProfitLossAdapter(DateWiseProfitLoss datewiseprofitloss, Context context, ArrayList arraylist)
    {
    	// Rows come from the layout inflated in getView. Because getView is overridden, the id
    	// given to super is not used for rows.
    	super(context, 2130903098, arraylist);
        dwpl=datewiseprofitloss;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        View view1 = view;
        if(view1 == null)
            view1 = ((LayoutInflater)dwpl.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2130903158, null);
        TextView textview = (TextView)view1.findViewById(2131493019);
        TextView textview1 = (TextView)view1.findViewById(2131493218);
        view1.findViewById(2131493032);
        TextView textview3 = (TextView)view1.findViewById(2131493021);
        ProductInfo2 productinfo2 = (ProductInfo2)getItem(i);
        if(productinfo2 != null)
        {
            textview.setVisibility(View.VISIBLE);
            textview3.setVisibility(View.VISIBLE);
            textview1.setVisibility(View.GONE);
            try
            {
                // The serial number must be a yyyy-MM-dd string. If it fails to parse, the empty
                // catch leaves the date text unset, so a recycled row shows its previous date.
                SimpleDateFormat simpledateformat = new SimpleDateFormat("yyyy-MM-dd");
                long l = simpledateformat.parse(productinfo2.getSerialNumber()).getTime();
				ReceiptPrinter.getInstance();
                textview.setText(ReceiptPrinter.formatDate(dwpl,l));
            }
            catch(Exception exception) { }
            ReceiptPrinter.getInstance();
            // The profit shown is the value of getShippingCost.
            textview3.setText((new StringBuilder("Profit :")).append(ReceiptPrinter.formatAmount(dwpl,productinfo2.getShippingCost())).toString());
        }
        return view1;
    }
    
    final DateWiseProfitLoss dwpl;
}
