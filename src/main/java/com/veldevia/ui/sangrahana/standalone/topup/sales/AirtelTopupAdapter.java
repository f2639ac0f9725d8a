/*
 * List adapter for the Airtel sales screen. It fills each row of a shared row layout from an
 * ItemAudit: one text view gets the formatted date from getVersion(), and another gets "Rs." plus
 * the currency-formatted getAuthor() string. A row is inflated only when the list passes no view
 * to reuse.
 */
package com.veldevia.ui.sangrahana.standalone.topup.sales;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.db.items.detail.ItemAudit;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.List;

final class AirtelTopupAdapter extends ArrayAdapter {
    /**
     * This is a field, not a local, so the value carries from one getView call to the next.
     */
    ItemAudit item;
    final AirtelTopupSales screen;

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        View row;
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflated with a null parent, so layout parameters on the XML root are not applied
            // against the list.
            row = inflater.inflate(2130903158, null);
        } else {
            row = view;
        }
        try {
            item = ((ItemAudit) getItem(position));
        } catch (Exception e) {
            // Ignored; the previously bound item stays in use.
        }
        if (item != null) {
            TextView v_time = (TextView) row.findViewById(2131493019);
            TextView v_desc = (TextView) row.findViewById(2131493021);
            TextView v_amount = (TextView) row.findViewById(2131493218);
            // A recycled row is made visible again before it is filled.
            v_time.setVisibility(View.VISIBLE);
            v_desc.setVisibility(View.VISIBLE);
            v_amount.setVisibility(View.VISIBLE);
            item.getAuthor();

            ReceiptPrinter.getInstance();
            // formatDate gets the screen as context and the getVersion() value as the time to
            // show.
            v_time.setText(ReceiptPrinter.formatDate(screen, item.getVersion()));

            ReceiptPrinter.getInstance();
            // The amount text is the formatted getAuthor() string with "Rs." placed directly in
            // front, with no space.
            v_desc.setText("Rs." + ReceiptPrinter.formatCurrencyFromString(screen, item.getAuthor()));
        }

        return row;
    }

    public AirtelTopupAdapter(AirtelTopupSales screen, Context context, List items) {
        // The layout id given to ArrayAdapter is the same one getView inflates itself.
        super(context, 2130903158, items);
        this.screen = screen;
    }
}
