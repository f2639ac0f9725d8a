/*
 * Binds each OrderFormSettings element of the screen's list to a row, reusing a recycled row when
 * one is passed in and inflating the row layout otherwise. Time, voucher, amount, type,
 * description and title text plus a status icon are filled from the item, with time and amount
 * formatted by ReceiptPrinter's static helpers using the screen as context.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.withdrawls;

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

final class TransactionListAdapter extends ArrayAdapter {
    final DepositesListScreen screen;

    /**
     * The same layout resource is handed to ArrayAdapter and inflated in getView.
     */
    public TransactionListAdapter(DepositesListScreen screen, Context context, List list) {
        super(context, 2130903154, list);
        this.screen = screen;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        View rowView = view;
        // Only a null view leads to inflation; a non-null view is a recycled row and keeps
        // whatever text it last showed until overwritten below.
        if(view == null) {
            LayoutInflater inflater = (LayoutInflater)screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(2130903154, null);
        }
        OrderFormSettings item = null;
        try {
            // If the element is not an OrderFormSettings the cast fails, the exception is
            // swallowed and the row is returned without new data.
            item = (OrderFormSettings) getItem(position);
        }
        catch(Exception exception) { }
        if(item != null) {
            TextView dateText = (TextView)rowView.findViewById(2131493024);
            TextView infoText = (TextView)rowView.findViewById(2131493218);
            TextView voucherText = (TextView)rowView.findViewById(2131493021);
            TextView amountText = (TextView)rowView.findViewById(2131493022);
            TextView titleText = (TextView)rowView.findViewById(2131493032);
            ImageButton statusButton = (ImageButton)rowView.findViewById(2131492954);
            TextView descriptionText = (TextView)rowView.findViewById(2131493019);
            TextView typeText = (TextView)rowView.findViewById(2131493025);
            dateText.setVisibility(View.VISIBLE);
            infoText.setVisibility(View.VISIBLE);
            voucherText.setVisibility(View.VISIBLE);
            amountText.setVisibility(View.VISIBLE);
            descriptionText.setVisibility(View.VISIBLE);
            typeText.setVisibility(View.VISIBLE);
            ReceiptPrinter.getInstance();
            dateText.setText(ReceiptPrinter.formatTimeOnly(screen, item.getUpdatedAt()));
            voucherText.setText((new StringBuilder()).append("Voucher #: ").append(item.getDisplayName()).toString());
            ReceiptPrinter.getInstance();
            amountText.setText((new StringBuilder()).append("Amt: ").append(ReceiptPrinter.formatAmount(screen, item.getQuantityRatio())).toString());
            // Page size 2 gives "Type: Withdrawal" and 4 gives "Type: Receipt"; any other value
            // leaves typeText as it was, which on a recycled row is the previous item's type.
            if(item.getPageSize() == 2)
                typeText.setText("Type: Withdrawal");
            else
            if(item.getPageSize() == 4)
                typeText.setText("Type: Receipt");
            descriptionText.setText(item.getDescription());
            if(dateText != null) {
                // The execute label picks the icon: "Offline", "Pending" and "Cancelled" each have
                // their own drawable and every other label gets a fallback one; the label must be
                // non-null, since equals is called on it.
                if(item.getExecuteLabel().equals("Offline"))
                    statusButton.setImageDrawable(screen.getResources().getDrawable(2130837547));
                else
                if(item.getExecuteLabel().equals("Pending"))
                    statusButton.setImageDrawable(screen.getResources().getDrawable(2130837529));
                else
                if(item.getExecuteLabel().equals("Cancelled"))
                    statusButton.setImageDrawable(screen.getResources().getDrawable(2130837530));
                else
                    statusButton.setImageDrawable(screen.getResources().getDrawable(2130837517));
            }
            if(titleText != null) {
                // Appending to a StringBuilder turns a null title into the text "null".
                titleText.setText((new StringBuilder()).append(item.getTitle()).toString());
            }
        }
        return rowView;
    }
}
