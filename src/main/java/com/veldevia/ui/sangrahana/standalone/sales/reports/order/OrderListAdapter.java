/*
 * Fills one list row per order on the date-wise orders screen. Each row shows the order's notes
 * value formatted as a date, its total amount as currency, and an order count. The count comes
 * from a database query that matches that same date string and adds the screen's current filter
 * through DateWiseOrders.buildDateWiseSelection. The adapter reuses a row view when the list
 * passes one in, and otherwise inflates one from row_order.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.R;
import com.veldevia.db.query.DbException;
import com.veldevia.db.items.Order;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

final class OrderListAdapter extends ArrayAdapter {

    final DateWiseOrders screen;

    public OrderListAdapter(DateWiseOrders screen, Context context, List list){
        // Because getView is overridden, rows come from row_order, not from the layout id handed
        // to ArrayAdapter here.
        super(context, R.layout.activity_date_wise_orders, list);
        this.screen = screen;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent){
        Order order = null;
        try {
            // A failed cast is printed and leaves order null, so the row is returned without its
            // fields being set.
            order = (Order)getItem(position);
        }catch(Exception ex){
            System.out.println(ex);
        }
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater)screen
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.row_order, null);
        }
        if(order != null){
            // The notes value serves as the date both for display and in the ORDER_DATE condition
            // below.
            String date = order.getNotes();
            TextView txtProperty = (TextView) view.findViewById(R.id.bezel);
            txtProperty.setText(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance().formatDateFromString(screen, date));
            txtProperty.setVisibility(View.VISIBLE);

            TextView txtSeparator1 = (TextView) view.findViewById(R.id.nightNo);
            txtSeparator1.setVisibility(View.VISIBLE);

            txtProperty = (TextView) view.findViewById(R.id.status);
            txtProperty.setText(new StringBuilder().append("Amt: ").append(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance().formatCurrency(screen, order.getTotalAmount())).toString());
            txtProperty.setVisibility(View.VISIBLE);

            txtProperty = (TextView) view.findViewById(R.id.routeName);
            txtProperty.setVisibility(View.VISIBLE);
            new Hashtable();
            ArrayList ordersList = null;
            try {
                // Selection example: date "d" gives ORDER_DATE equal to quoted "d", AND the
                // filter's selection, sorted by DATE_TIME descending. Only the size of the result
                // is used.
                ordersList = com.veldevia.ui.sangrahana.standalone.common.DataManager.getInstance().getDatabase().queryRecords(screen,
                        39,
                        null,
                        new StringBuilder().append("ORDER_DATE").append(" = ").append(com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter.getInstance().quote(date)).toString() + " AND " + DateWiseOrders.buildDateWiseSelection(screen.filterData),
                        null,
                        "DATE_TIME DESC");
            } catch (DbException e) {
                // A DbException is printed and leaves ordersList null.
                e.printStackTrace();
            }
            // If the query fails or finds no order, the count text is cleared.
            if (ordersList != null) {
                txtProperty.setText(new StringBuilder().append("Orders : ").append(ordersList.size()).toString());
            } else {
                txtProperty.setText("");
            }
        }

        return view;
    }
}
