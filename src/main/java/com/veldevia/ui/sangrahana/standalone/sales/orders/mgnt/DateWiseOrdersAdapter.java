/*
 * Binds one row per date on the date-wise orders screen. The item's notes field is read as the
 * date and shown formatted, next to the item's total amount. The same date then drives a query for
 * that date's pending orders, which gives an order count and a count of distinct clients. Rows
 * share state with DateWiseOrders through its label and selectedOrders fields.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldevia.db.items.Order;
import com.veldevia.db.query.CursorItemReader;
import com.veldevia.db.query.DbException;
import com.veldevia.ui.sangrahana.standalone.common.DataManager;
import com.veldevia.ui.sangrahana.standalone.common.ReceiptPrinter;

import java.util.Hashtable;
import java.util.List;

final class DateWiseOrdersAdapter extends ArrayAdapter
{

    public DateWiseOrdersAdapter(DateWiseOrders orders, Context context, List list)
    {
        super(context, R.layout.brand_inventory_list_item_2, list);
        screen = orders;
    }

    public final View getView(int position, View convertView, ViewGroup parent)
    {
        Order order = null;
        // A failed lookup is only printed. order stays null and the row is returned without new
        // data, so a recycled view keeps its old contents.
        try
        {
            order = (Order)getItem(position);
        }
        catch(Exception e)
        {
            System.out.println(e);
        }
        // Only a missing row is inflated. There is no holder cache, so every bind repeats the
        // findViewById calls.
        if(convertView == null)
        {
            LayoutInflater v = (LayoutInflater)screen.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = v.inflate(R.layout.orders_detail, null);
        }
        if(order != null)
        {
            // Every bind overwrites screen.label (the date), so it holds the date of whichever row was
            // bound last.
            screen.label = order.getNotes();
            TextView txtAddress = (TextView)convertView.findViewById(R.id.orders_user_name);
            txtAddress.setText(ReceiptPrinter.getInstance().formatDateFromString(screen, screen.label));
            txtAddress.setVisibility(View.VISIBLE);
            TextView txtTitle = (TextView)convertView.findViewById(R.id.detailsButton);
            txtTitle.setVisibility(View.VISIBLE);
            TextView totalItems = (TextView)convertView.findViewById(R.id.order_notes);
            totalItems.setVisibility(View.VISIBLE);
            TextView userName = (TextView)convertView.findViewById(R.id.order_amount);
            // The view held as userName shows the amount: "Amt: " followed by the formatted total.
            userName.setText((new StringBuilder("Amt: ")).append(ReceiptPrinter.getInstance().formatAmount(screen, order.getTotalAmount())).toString());
            userName.setVisibility(View.VISIBLE);
            TextView syncTime = (TextView)convertView.findViewById(R.id.orders_no_items);
            syncTime.setVisibility(View.VISIBLE);
            // The table is used as a set. Route names are the keys and the empty-string values are
            // never read, so duplicate names collapse. Hashtable rejects null keys, so each
            // pending order needs a non-null route name.
            Hashtable tableUserName = new Hashtable();
            try
            {
                CursorItemReader cursorItemReader = DataManager.getInstance().getDatabase();
                String quotedDate = ReceiptPrinter.getInstance().quote(screen.label);
                // This runs a database query on every bind and replaces screen.selectedOrders with
                // that date's pending orders, newest DATE_TIME first.
                screen.selectedOrders = cursorItemReader.queryRecords(screen, 39, null, (new StringBuilder("ORDER_DATE = ")).append(quotedDate).append(" AND STATUS = ").append(ReceiptPrinter.getInstance().quote("Pending")).toString(), null, "DATE_TIME DESC");
            }
            catch(DbException dbException1)
            {
                // On a database error the row falls back to "Orders : 0", and the loop below is
                // skipped, giving "Clients : 0".
                screen.selectedOrders = null;
                dbException1.printStackTrace();
            }
            if(screen.selectedOrders != null)
                syncTime.setText((new StringBuilder("Orders : ")).append(screen.selectedOrders.size()).toString());
            else
                syncTime.setText("Orders : 0");
            // Example: pending orders with route names A, B, A give "Orders : 3" and "Clients :
            // 2".
            for(int i = 0; screen.selectedOrders != null && i < screen.selectedOrders.size(); i++)
            {
                Order innerOrder = (Order)screen.selectedOrders.get(i);
                tableUserName.put(innerOrder.getRouteName(), "");
            }

            totalItems.setText((new StringBuilder("Clients : ")).append(tableUserName.size()).toString());
        }
        return convertView;
    }

    final DateWiseOrders screen;
}
