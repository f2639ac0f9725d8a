/*
 * List adapter for the Vodafone sales screen. It fills each row of a shared row layout from an
 * ItemTransfer: one text view gets a formatted date from getQuantityMoved(), and another gets
 * "Rs." plus the currency-formatted getSourceLocation() string. A row is inflated only when the
 * list supplies no view to reuse.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.db.items.detail.ItemTransfer;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.List;

final class VodafoneTopupAdapter extends ArrayAdapter {
    /**
     * This is a field rather than a local, so the item from one getView call carries into the
     * next.
     */
    ItemTransfer item;
    final VodafoneTopupSales screen;

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        View row;
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so layout parameters on the XML root are not resolved
            // against the list.
            row = inflater.inflate(2130903158, null);
        } else {
            row = view;
        }
        try {
            item = ((ItemTransfer) getItem(position));
        } catch (Exception e) {
            // Ignored; the previously bound item stays in use.
        }
        if (item != null) {
            // These ids match the Airtel adapter's, since both adapters inflate the same row
            // layout.
            TextView v_time = (TextView) row.findViewById(2131493019);
            TextView v_desc = (TextView) row.findViewById(2131493021);
            TextView v_amount = (TextView) row.findViewById(2131493218);
            // A recycled row is made visible again before it is filled.
            v_time.setVisibility(View.VISIBLE);
            v_desc.setVisibility(View.VISIBLE);
            v_amount.setVisibility(View.VISIBLE);

            ReceiptPrinter.getInstance();
            // formatDate gets the screen as context and the getQuantityMoved() value as the time
            // to display.
            v_time.setText(ReceiptPrinter.formatDate(screen, item.getQuantityMoved()));

            ReceiptPrinter.getInstance();
            // The getSourceLocation() string is currency-formatted, and "Rs." is put directly in
            // front with no space.
            v_desc.setText("Rs." + ReceiptPrinter.formatCurrencyFromString(screen, item.getSourceLocation()));
        }

        return row;
    }

    public VodafoneTopupAdapter(VodafoneTopupSales screen, Context context, List items) {
        // ArrayAdapter is given the same layout id that getView inflates by hand.
        super(context, 2130903158, items);
        this.screen = screen;
    }
}
