/*
 * Supplies the rows of the category-wise stock list: each row shows one CommoditiesItem's supplier
 * name, volume and formatted sale price, plus a status icon. The icon comes from a database read
 * of stock summaries for the item's sku under the activity's current filter. Those summaries are
 * compared against a low-stock threshold taken from ReceiptPrinter settings. Rows are recycled, so
 * getView fills the texts and the icon again on every bind that does not fail.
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
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;
import java.util.List;

final class CategoryStockAdapter extends ArrayAdapter {

    final CategoryWiseStock stock;

    public CategoryStockAdapter(CategoryWiseStock stock, Context context, List v) {
        super(context, R.layout.list_item_layout, v);
        this.stock = stock;
    }

    @Override
    public final View getView(int index, View v, ViewGroup parent) {
        // A null v means there is no recycled row to refill, so a new one is inflated from
        // invoice_list rather than the layout given to the superclass.
        if (v == null) {
            v = ((LayoutInflater) this.stock.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.invoice_list, null);
        }
        TextView nameview = (TextView) v.findViewById(R.id.textView2);
        TextView stockview = (TextView) v.findViewById(R.id.textView3);
        TextView skuview = (TextView) v.findViewById(R.id.textView4);
        ImageButton statusView = (ImageButton) v.findViewById(R.id.imageButton1);
        TextView costsView = (TextView) v.findViewById(R.id.textView);
        nameview.setVisibility(View.VISIBLE);
        stockview.setVisibility(View.VISIBLE);
        skuview.setVisibility(View.VISIBLE);
        costsView.setVisibility(View.VISIBLE);
        try {
            CommoditiesItem item = (CommoditiesItem) this.getItem(index);
            // The row title comes from getSupplier, which is also what the exporter writes under
            // its Category column, so the screen and the sheet agree.
            nameview.setText(item.getSupplier());
            stockview.setText("Stock: " + item.getVolume());
            costsView.setText("Cost: " + ReceiptPrinter.getInstance().formatAmount(this.stock, item.getSalePrice()));
            String[] selectionArgs = new String[]{"STOCK_POSITION"};
            // The activity builds the query from its filter and this sku; the single selection
            // argument is the STOCK_POSITION literal.
            ArrayList stores = DataManager.getInstance().getDatabase().readCommoditySummaries(this.stock.buildCommodityStockQuery(this.stock.filter, item.getSku()), selectionArgs);
            int noStockCount = 0;
            int lowStockCount = 0;
            int inStock = 0;
            // A null result counts as no stock: the list becomes empty, the loop is skipped, and
            // the no-stock icon wins.
            if (stores == null) {
                stores = new ArrayList();
                ++noStockCount;
            }
            int count = 0;
            try {
                ReceiptPrinter.getInstance();
                // 16649: setting that holds the low-stock threshold
                count = Integer.parseInt(ReceiptPrinter.getInstance().getSetting(this.stock, 16649));
            } catch (Exception ignored) {
                // the threshold stays 0 when the setting is missing or not a number
            }
            int i = 0;
            // The first zero volume marks the row as no stock and ends the scan. Above 0 and below
            // the threshold counts as low; anything else counts as in stock. With threshold 5,
            // volumes 7 and 3 give the low icon, while 7, 0, 3 stops at 0 and gives the no-stock
            // icon. With threshold 0, no volume can be low.
            while (i < stores.size()) {
                if (((CommoditiesItem) stores.get(i)).getVolume() == 0.0f) {
                    ++noStockCount;
                    break;
                }
                if (((CommoditiesItem) stores.get(i)).getVolume() > 0.0f && ((CommoditiesItem) stores.get(i)).getVolume() < (float) count) {
                    System.out.println(((CommoditiesItem) stores.get(i)).getVolume());
                    ++lowStockCount;
                } else {
                    ++inStock;
                }
                ++i;
            }
            // The icon priority is no stock, then low, then in stock. An empty non-null result
            // clears the icon, so a recycled view does not keep its old one.
            if (noStockCount > 0) {
                statusView.setImageDrawable(this.stock.getResources().getDrawable(R.drawable.x1_o));
            } else if (lowStockCount > 0) {
                statusView.setImageDrawable(this.stock.getResources().getDrawable(R.drawable.min_o));
            } else if (inStock > 0) {
                statusView.setImageDrawable(this.stock.getResources().getDrawable(R.drawable.ok_o));
            } else {
                statusView.setImageDrawable(null);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return v;
    }
}
