/*
 * Binds each ProductInfo2 row of a client-wise sales report to a list item view. getView reuses
 * the view the list hands back and inflates item_list_2 only when there is none. Product name,
 * quantity and material fill the text views. Cost, sales amount and margin appear only when the
 * sync setting is "1" and the freeware setting is "0".
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.sales;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.db.items.ProductInfo2;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.List;

class ClientItemAdapter extends ArrayAdapter<ProductInfo2> {
    final ClientWiseSales sales;
    Context context;

    public ClientItemAdapter(ClientWiseSales sales, Context context, List<ProductInfo2> objects) {
        // The layout id given to the superclass is not what rows show, because getView inflates
        // item_list_2 itself.
        super(context, R.layout.client_list, objects);
        this.sales = sales;
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ProductInfo2 p = getItem(position);
        // A null convertView means the list has no recycled view to offer, so a new one is
        // inflated.
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_list_2, null);
        }
        // A null item returns the view unchanged, with whatever text a recycled view still holds.
        if (p != null) {
            TextView txtCode = (TextView) convertView.findViewById(R.id.txtCode);
            TextView txtQty = (TextView) convertView.findViewById(R.id.txtQty);
            TextView text1 = (TextView) convertView.findViewById(R.id.text1);
            TextView txtClient = (TextView) convertView.findViewById(R.id.txtClientName);
            TextView txtCost = (TextView) convertView.findViewById(R.id.txtCost);
            TextView txtSales = (TextView) convertView.findViewById(R.id.txtSales);
            TextView txtMargin = (TextView) convertView.findViewById(R.id.txtMargin);

            // Both settings are read as strings, so the values must be exactly "1" and "0".
            if (sales.getApplication().getString(R.string.setting_enable_sync).equals("1") && sales.getApplication().getString(R.string.setting_is_freeware).equals("0")) {
                txtCost.setVisibility(View.VISIBLE);
                txtSales.setVisibility(View.VISIBLE);
                txtMargin.setVisibility(View.VISIBLE);

                txtCost.setText("Cost: " + ReceiptPrinter.getInstance().formatCurrency(sales, p.getWholesalePrice()));
                txtSales.setText("Sales Amt: " + ReceiptPrinter.getInstance().formatCurrency(sales, p.getRetailPrice()));
                // Margin is retail minus wholesale before formatting; a retail price of 150 and a
                // wholesale price of 100 give a formatted 50.
                txtMargin.setText("Margin: " + ReceiptPrinter.getInstance().formatCurrency(sales, p.getRetailPrice() - p.getWholesalePrice()));
            }
            txtCode.setVisibility(View.VISIBLE);
            txtQty.setVisibility(View.VISIBLE);

            // In this report the product name holds the client id that ClientLoadTask queries by,
            // and material holds the client name copied from that query.
            text1.setText("" + p.getProductName());
            txtQty.setText("Sales Qty: " + p.getLength());
            txtCode.setText("" + p.getMaterial());

            // The client name view is shown only when the filter has at least one disabled group;
            // its text is not set here.
            if (sales.filterData.getDisabledGroups().length > 0) {
                txtClient.setVisibility(View.VISIBLE);
            }
        }
        return convertView;
    }
}
