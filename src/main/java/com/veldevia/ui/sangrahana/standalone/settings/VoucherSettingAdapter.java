/*
 * Renders voucher rows for VoucherSettingsScreen. Each row shows the record's unit, a "Next #:"
 * line built by ReceiptPrinter.formatItemNumber from quantity and min stock, and a "Valid till:"
 * line from ReceiptPrinter.formatDate on lastUpdated. A row view passed in by the list is reused;
 * otherwise one is inflated from layout 0x7f030076.
 */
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

final class VoucherSettingAdapter extends ArrayAdapter {
    public VoucherSettingAdapter(VoucherSettingsScreen screen, Context context, ArrayList vouchers)
    {
        super(context, 0x7f030076, vouchers);
        this.screen = screen;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        View row = convertView;
        if(row == null)
        {
            LayoutInflater inflater = (LayoutInflater)screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // With a null parent, the root's XML layout parameters are not resolved against the
            // list.
            row = inflater.inflate(0x7f030076, null);
        }
        ProductRecord productrecord = (ProductRecord)getItem(position);
        // A null item returns the row untouched, so a reused view would still show the text of the
        // record it last displayed.
        if(productrecord != null)
        {
            TextView unitView = (TextView)row.findViewById(0x7f0c009b);
            unitView.setVisibility(View.VISIBLE);
            unitView.setText(productrecord.getUnit());
            // firstRowRightView is only made visible; its text is whatever the layout or an
            // earlier binding left in it.
            TextView firstRowRightView = (TextView)row.findViewById(0x7f0c0162);
            firstRowRightView.setVisibility(View.VISIBLE);
            TextView nextNumberView = (TextView)row.findViewById(0x7f0c009d);
            nextNumberView.setVisibility(View.VISIBLE);
            ReceiptPrinter.getInstance();
            StringBuilder nextText = (new StringBuilder()).append("Next #: ");
            String nextNumber = ReceiptPrinter.formatItemNumber(screen, productrecord.getQuantity(), productrecord.getMinStock());
            nextNumberView.setText(nextText.append(nextNumber).toString());
            TextView validTillView = (TextView)row.findViewById(0x7f0c00a0);
            validTillView.setVisibility(View.VISIBLE);
            ReceiptPrinter.getInstance();
            StringBuilder validText = (new StringBuilder()).append("Valid till: ");
            String validTill = ReceiptPrinter.formatDate(screen, productrecord.getLastUpdated());
            validTillView.setText(validText.append(validTill).toString());
        }
        return row;
    }

    final VoucherSettingsScreen screen;
}
