/*
 * Binds orders to rows of the orders list screen using a view holder. A row is inflated and its
 * child views looked up only when no recycled view is given, and the holder is stored in the row's
 * tag for reuse. Each bind then writes the amount, sync time, route name, route code and dealer
 * code into the cached views, and picks a status icon from the order's email field.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.TextView;

import com.veldevia.db.items.Order;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.ArrayList;

final class OrdersListAdapter extends ArrayAdapter
{

    public OrdersListAdapter(OrdersListScreen ordersListscreen, Context context, int i, ArrayList arraylist)
    {
        super(context, i, arraylist);
        screen = ordersListscreen;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        // The item is cast directly, so every list element must be an Order.
        Order order = (Order)getItem(position);
        OrderViewHolder holder;
        if(convertView == null)
        {
            LayoutInflater v = (LayoutInflater)screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = v.inflate(R.layout.order_listitem, null);
            holder = new OrderViewHolder(screen, (byte)0);
            holder.amountView = (TextView)convertView.findViewById(R.id.order_amount);
            holder.clientView = (TextView)convertView.findViewById(R.id.orders_user_name);
            holder.dateView = (TextView)convertView.findViewById(R.id.order_date);
            holder.countView = (TextView)convertView.findViewById(R.id.order_status);
            holder.orderNumberView = (TextView)convertView.findViewById(R.id.order_notes);
            holder.detailView = (TextView)convertView.findViewById(R.id.detailsButton);
            holder.statusIcon = (ImageButton)convertView.findViewById(R.id.status_button);
            // Visibility is set only at inflation; a recycled row keeps whatever state these views
            // already have.
            holder.amountView.setVisibility(View.VISIBLE);
            holder.clientView.setVisibility(View.VISIBLE);
            holder.dateView.setVisibility(View.VISIBLE);
            holder.orderNumberView.setVisibility(View.VISIBLE);
            holder.detailView.setVisibility(View.VISIBLE);
            convertView.setTag(holder);
        } else
        {
            // A recycled view must come from this adapter, because its tag is cast to
            // OrderViewHolder.
            holder = (OrderViewHolder)convertView.getTag();
        }
        // A null item leaves the recycled row's previous text and icon in place.
        if(order != null)
        {
            holder.amountView.setText((new StringBuilder("Amt : ")).append(ReceiptPrinter.getInstance().formatAmount(screen, order.getTotalAmount())).toString());
            holder.dateView.setText(ReceiptPrinter.getInstance().formatDateAlt(screen, order.getSyncTime()));
            holder.clientView.setText(order.getRouteName());
            holder.orderNumberView.setText((new StringBuilder("Order # : ")).append(order.getRouteCode()).toString());
            // The checks below call equals on getEmail directly, so every order needs a non-null
            // email field.
            holder.countView.setText((new StringBuilder(String.valueOf(order.getDealerCode()))).toString());
            // Here the email field carries the status string, matched exactly and
            // case-sensitively. Any other value clears the icon.
            if(order.getEmail().equals("Complete"))
            {
                Drawable complete = screen.getResources().getDrawable(R.drawable.status_complete_icon);
                holder.statusIcon.setImageDrawable(complete);
            } else
            if(order.getEmail().equals("Pending"))
            {
                Drawable pending = screen.getResources().getDrawable(R.drawable.status_pending_icon);
                holder.statusIcon.setImageDrawable(pending);
            } else
            if(order.getEmail().equals("Cancelled") || order.getEmail().equals("ShortClosed"))
            {
                // Cancelled and ShortClosed share the delete icon, so the list does not tell them
                // apart.
                Drawable cancelled = screen.getResources().getDrawable(R.drawable.status_delete_icon);
                holder.statusIcon.setImageDrawable(cancelled);
            } else
            {
                // Clearing matters for recycled rows, which would otherwise keep the previous
                // order's icon.
                holder.statusIcon.setImageDrawable(null);
            }
        }
        return convertView;
    }

    final OrdersListScreen screen;
}
