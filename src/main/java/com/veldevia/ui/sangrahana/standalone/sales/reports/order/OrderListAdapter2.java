/*
 * Supplies one row view per order for the orders list, filling in the amounts, sync time, codes
 * and a status icon. A view passed in for reuse is filled again, and a new row is inflated only
 * when none is passed. A field not set on every call can keep the value from the order that was
 * shown in that row before. The adapter reads its services, resources and formatting context from
 * the owning OrdersList.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.veldevia.db.items.Order;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class OrderListAdapter2 extends ArrayAdapter {
    final OrdersList ordersList;

    public OrderListAdapter2(OrdersList ordersList, Context context, ArrayList arrayList) {
        // The layout given to super is used only by ArrayAdapter's own getView, which this class
        // overrides with its own inflation.
        super(context, 2130903086, arrayList);
        this.ordersList = ordersList;
    }

    @Override
    public final View getView(int position, View view, ViewGroup parent) {
        Order order = (Order) getItem(position);
        if (view == null) {
            // Inflating with a null parent means the list does not apply the row root's layout
            // parameters.
            view = ((LayoutInflater) this.ordersList.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(2130903154, null);
        }
        // A null item returns the reused or newly inflated view unchanged.
        if (order != null) {
            TextView textView = (TextView) view.findViewById(2131493021);
            TextView textView2 = (TextView) view.findViewById(2131493218);
            TextView textView3 = (TextView) view.findViewById(2131493019);
            TextView textView4 = (TextView) view.findViewById(2131493022);
            TextView textView5 = (TextView) view.findViewById(2131493032);
            TextView textView6 = (TextView) view.findViewById(2131493024);
            ImageButton imageButton = (ImageButton) view.findViewById(2131492954);
            // Views are made visible on every call, because a reused row may have had them hidden
            // elsewhere.
            textView2.setVisibility(View.VISIBLE);
            textView.setVisibility(View.VISIBLE);
            textView3.setVisibility(View.VISIBLE);
            textView4.setVisibility(View.VISIBLE);
            textView6.setVisibility(View.VISIBLE);
            ReceiptPrinter.getInstance();
            textView.setText("Order Amt : " + ReceiptPrinter.formatAmount(this.ordersList, order.getTotalAmount()));
            ReceiptPrinter.getInstance();
            // The Bal line shows getTaxAmount, formatted the same way as the order amount above
            // it.
            textView4.setText("Bal : " + ReceiptPrinter.formatAmount(this.ordersList, order.getTaxAmount()));
            ReceiptPrinter.getInstance();
            // Only the time-of-day part of the sync time is shown.
            textView6.setText(ReceiptPrinter.formatTimeOnly(this.ordersList, order.getSyncTime()));
            textView3.setText(order.getRouteCode());
            // String.valueOf turns the dealer code into text whatever its type before it is shown.
            textView5.setText(new StringBuilder(String.valueOf(order.getDealerCode())).toString());
            // getEmail() must be non-null, since equals is called on it. Any value other than the
            // three listed clears the icon.
            if (order.getEmail().equals("Complete")) {
                imageButton.setImageDrawable(this.ordersList.getResources().getDrawable(2130837517));
            } else if (order.getEmail().equals("Pending")) {
                imageButton.setImageDrawable(this.ordersList.getResources().getDrawable(2130837529));
            } else if (order.getEmail().equals("Cancelled")) {
                imageButton.setImageDrawable(this.ordersList.getResources().getDrawable(2130837530));
            } else {
                // Clearing matters because a reused row may still show the icon of an earlier
                // order.
                imageButton.setImageDrawable(null);
            }
        }
        return view;
    }
}
