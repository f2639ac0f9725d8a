/*
 * Binds one row per status to the status-wise orders list. Each row shows the order's status text,
 * its total amount, and a count of matching orders. The count comes from a database query run
 * during getView, which filters by that status plus the activity's current filter. Because of
 * this, every row bind costs one query on the thread that calls getView.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.db.items.Order;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.R;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.Hashtable;
import java.util.List;

final class StatusWiseOrdersAdapter extends ArrayAdapter {

    final StatusWiseOrders orders;

    public StatusWiseOrdersAdapter(StatusWiseOrders statusWiseOrders, Context context, List list) {
        // The layout passed to the superclass is not used for drawing, because the overridden
        // getView inflates status_wise_order_list_row itself.
        super(context, R.layout.help_message_list_row, list);
        this.orders = statusWiseOrders;
    }

    public final View getView(int position, View view, ViewGroup parent) {
        Order order = null;
        // If the item cannot be read or cast, order stays null and the view comes back without
        // being filled in.
        try {
            order = (Order) getItem(position);
        } catch (Exception e) {
            System.out.println(e);
        }
        if (view == null) {
            view = ((LayoutInflater) this.orders.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.status_wise_order_list_row, null);
        }
        if (order != null) {
            TextView textView = (TextView) view.findViewById(R.id.StatusWiseOrderStatus);
            // The status label and the count query both use getEmail(), so that value acts as the
            // row's status key.
            textView.setText(order.getEmail());
            textView.setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.StatusWiseOrdersAmountCaption)).setVisibility(View.VISIBLE);
            textView = (TextView) view.findViewById(R.id.StatusWiseOrderAmount);
            ReceiptPrinter.getInstance();
            textView.setText("Amt: " + ReceiptPrinter.formatAmount(this.orders, order.getTotalAmount()));
            textView.setVisibility(View.VISIBLE);
            textView = (TextView) view.findViewById(R.id.StatusWiseOrderCount);
            textView.setVisibility(View.VISIBLE);
            new Hashtable();
            List list = null;
            try {
                ReceiptPrinter.getInstance();
                // The selection is STATUS equal to the quoted key, joined with AND to the clause
                // built from the activity's filterData.
                list = DataManager.getInstance().getDatabase().queryRecords(this.orders, 39, null, "STATUS = " + ReceiptPrinter.quote(order.getEmail()) + " AND " + StatusWiseOrders.buildSelection(this.orders.filterData), null, null);
            } catch (DbException e2) {
                e2.printStackTrace();
            }
            // On DbException list stays null, and the count text keeps whatever the view held
            // before.
            if (list != null) {
                textView.setText("Orders : " + list.size());
            }
        }
        return view;
    }
}
