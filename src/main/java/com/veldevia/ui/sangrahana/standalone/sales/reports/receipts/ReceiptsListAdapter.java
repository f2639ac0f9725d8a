/*
 * Adapter that turns each OrderFormSettings item of the receipts list into a row. A row shows the
 * name, bill reference, time, received amount and a status icon. Rows are inflated once and reused
 * through convertView, and getView refills the reused row's views from the item on every call.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.receipts;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.veldevia.db.items.OrderFormSettings;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.List;

public final class ReceiptsListAdapter extends ArrayAdapter {
    final ReceiptsList list;
    /**
     * Used here only to get the LayoutInflater; formatting and resources go through the list
     * activity instead.
     */
    Context context;

    public ReceiptsListAdapter(ReceiptsList list, Context context, List items) {
        super(context, 2130903114, items);
        this.list = list;
        this.context = context;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        OrderFormSettings item = (OrderFormSettings)this.getItem(position);
        // A null convertView means there is no row to reuse, so one is inflated without a parent;
        // otherwise the reused row's views are overwritten below.
        if(convertView == null) {
            LayoutInflater inflater = (LayoutInflater)this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(2130903154, null);
        }

        // With a null item, the row is returned without being filled.
        if(item != null) {
            TextView nameView = (TextView)convertView.findViewById(2131493019);
            TextView billView = (TextView)convertView.findViewById(2131493022);
            TextView extraView = (TextView)convertView.findViewById(2131493218);
            TextView timeView = (TextView)convertView.findViewById(2131493021);
            TextView amountView = (TextView)convertView.findViewById(2131493024);
            ImageButton statusButton = (ImageButton)convertView.findViewById(2131492954);
            // Visibility is set again here because a recycled row may come
            // back with these views hidden.
            nameView.setVisibility(View.VISIBLE);
            billView.setVisibility(View.VISIBLE);
            extraView.setVisibility(View.VISIBLE);
            timeView.setVisibility(View.VISIBLE);
            amountView.setVisibility(View.VISIBLE);
            nameView.setText(item.getDisplayName());
            billView.setText("Bill # : " + item.getReference());
            // updatedAt feeds the time column and quantityRatio the received amount, both
            // formatted by ReceiptPrinter with the list activity as context.
            timeView.setText(ReceiptPrinter.getInstance().formatTimeOnly(this.list, item.getUpdatedAt()));
            amountView.setText("Rcvd Amt : " + ReceiptPrinter.getInstance().formatAmount(this.list, item.getQuantityRatio()));
            // The label must not be null. Labels other than these two clear the button image.
            if(item.getExecuteLabel().equals("Complete")) {
                statusButton.setImageDrawable(this.list.getResources().getDrawable(2130837517));
            } else if(item.getExecuteLabel().equals("Cancelled")) {
                statusButton.setImageDrawable(this.list.getResources().getDrawable(2130837530));
            } else {
                // Clearing the image keeps a reused row from showing the icon of the item it last
                // held.
                statusButton.setImageDrawable(null);
            }
        }

        return convertView;
    }
}
