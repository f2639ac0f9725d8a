/*
 * Supplies the rows of the commodity-wise stock list from each item's own fields, with no extra
 * database read. A row shows the name, the volume with an optional description, the formatted sale
 * price and the getDiscount value labelled as average stock price. The status icon compares the
 * item's volume with a low-stock threshold read from ReceiptPrinter settings.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.stock;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.veldevia.db.items.CommoditiesItem;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.List;

final class CommodityStockAdapter extends ArrayAdapter {

    final CommodityWiseStock stock;
    /**
     * Holds the index of the row that getView bound most recently.
     */
    int position;

    public CommodityStockAdapter(CommodityWiseStock stock, Context context, List v) {
        super(context, R.layout.list_item_layout, v);
        this.stock = stock;
    }

    @Override
    public final View getView(int index, View v, ViewGroup parent) {
        this.position = index;
        if (v == null) {
            v = ((LayoutInflater) this.stock.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.invoice_list, null);
        }
        TextView nameview = (TextView) v.findViewById(R.id.textView2);
        TextView stockview = (TextView) v.findViewById(R.id.textView3);
        v.findViewById(R.id.textView4);
        ImageButton statusView = (ImageButton) v.findViewById(R.id.imageButton1);
        TextView costsView = (TextView) v.findViewById(R.id.textView);
        TextView avgCostView = (TextView) v.findViewById(R.id.textView6);
        nameview.setVisibility(View.VISIBLE);
        stockview.setVisibility(View.VISIBLE);
        costsView.setVisibility(View.VISIBLE);
        avgCostView.setVisibility(View.VISIBLE);
        try {
            CommoditiesItem item = (CommoditiesItem) this.getItem(index);
            // Concatenating with an empty string turns a null name into the text null before it
            // reaches setText.
            nameview.setText("" + item.getCategoryName());
            if (item.getDescription() != null) {
                // A non-null description follows the volume, so volume 12.5 with description kg
                // reads "Stock : 12.5 kg".
                stockview.setText("Stock : " + item.getVolume() + " " + item.getDescription());
            } else {
                stockview.setText("Stock : " + item.getVolume());
            }
            costsView.setText("Cost: " + ReceiptPrinter.getInstance().formatAmount(this.stock, item.getSalePrice()));
            // The average price shown is the item's getDiscount value, formatted the same way as
            // the cost.
            avgCostView.setText("Avg Stock Price: " + ReceiptPrinter.getInstance().formatAmount(this.stock, item.getDiscount()));
            int count = 0;
            try {
                ReceiptPrinter.getInstance();
                // 16649: setting that holds the low-stock threshold
                count = Integer.parseInt(ReceiptPrinter.getInstance().getSetting(this.stock, 16649));
            } catch (Exception ignored) {
                // the threshold stays 0 when the setting is missing or not a number
            }
            // 0 or below gives the empty icon, at or above the threshold the ok icon, and between
            // the two the low icon. With threshold 5, 5 is ok and 4.5 is low. A negative volume
            // also gives the empty icon, so every row sets its icon.
            if (item.getVolume() <= 0.0f) {
                statusView.setImageDrawable(this.stock.getResources().getDrawable(R.drawable.x1_o));
            } else if (item.getVolume() >= (float) count) {
                statusView.setImageDrawable(this.stock.getResources().getDrawable(R.drawable.ok_o));
            } else if (item.getVolume() > 0.0f && item.getVolume() < (float) count) {
                statusView.setImageDrawable(this.stock.getResources().getDrawable(R.drawable.min_o));
            }
        } catch (Exception e) {
            // The trace is printed and the row is still returned as far as it was filled.
            e.printStackTrace();
        }
        return v;
    }
}
