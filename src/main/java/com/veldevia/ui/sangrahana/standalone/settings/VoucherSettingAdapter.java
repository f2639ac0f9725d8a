package com.veldevia.ui.sangrahana.standalone.settings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.db.items.ProductRecord;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

/**
 * List adapter that draws one row per voucher ProductRecord, with its unit text, Next # and Valid
 * till.
 */
final class VoucherSettingAdapter extends ArrayAdapter {
    public VoucherSettingAdapter(VoucherSettingsScreen vouchersettingsscreen, Context context, ArrayList arraylist)
    {
        // The same row layout id is inflated in getView, and the two must match.
        super(context, 0x7f030076, arraylist);
        screen = vouchersettingsscreen;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewgroup)
    {
        View view1 = view;
        // Rows are recycled. A new one is inflated only when no convertView is passed in.
        if(view1 == null)
        {
            LayoutInflater layoutinflater = (LayoutInflater)screen.getSystemService("layout_inflater");
            // Inflating with a null parent drops the layout root's layout params.
            view1 = layoutinflater.inflate(0x7f030076, null);
        }
        ProductRecord productrecord = (ProductRecord)getItem(i);
        // A null item returns the row untouched, so a recycled row keeps an earlier record's text.
        if(productrecord != null)
        {
            TextView textview = (TextView)view1.findViewById(0x7f0c009b);
            textview.setVisibility(0);
            String s = productrecord.getUnit();
            textview.setText(s);
            TextView textview1 = (TextView)view1.findViewById(0x7f0c0162);
            textview1.setVisibility(0);
            TextView textview2 = (TextView)view1.findViewById(0x7f0c009d);
            textview2.setVisibility(0);
            ReceiptPrinter.getInstance();
            StringBuilder stringbuilder = (new StringBuilder()).append("Next #: ");
            VoucherSettingsScreen vouchersettingsscreen = screen;
            // Next # is formatted from getQuantity and getMinStock. VoucherSaveListener stores the
            // Next# number through setMinStock.
            String s1 = ReceiptPrinter.formatItemNumber(vouchersettingsscreen, productrecord.getQuantity(), productrecord.getMinStock());
            String s2 = stringbuilder.append(s1).toString();
            textview2.setText(s2);
            TextView textview3 = (TextView)view1.findViewById(0x7f0c00a0);
            textview3.setVisibility(0);
            ReceiptPrinter.getInstance();
            StringBuilder stringbuilder1 = (new StringBuilder()).append("Valid till: ");
            VoucherSettingsScreen vouchersettingsscreen1 = screen;
            // getLastUpdated holds the date millis that VoucherSaveListener writes from
            // originalMillis.
            String s3 = ReceiptPrinter.formatDate(vouchersettingsscreen1, productrecord.getLastUpdated());
            String s4 = stringbuilder1.append(s3).toString();
            textview3.setText(s4);
        }
        return view1;
    }

    final VoucherSettingsScreen screen;
}
