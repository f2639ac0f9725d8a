/*
 * Filters the orders list live as the search text changes. It keeps orders whose route name
 * contains the text, ignoring case, and installs a new adapter each time. Blank or whitespace-only
 * text shows the full list again, and nothing happens while the screen's orders list is null.
 */
package com.veldevia.ui.sangrahana.standalone.sales.orders.mgnt;

import android.text.Editable;

import com.veldevia.db.items.Order;

import java.util.ArrayList;

final class SearchTextWatcher
    implements android.text.TextWatcher
{

    /**
     * This callback and beforeTextChanged do nothing; the TextWatcher interface requires them.
     */
    public final void afterTextChanged(Editable s)
    {
    }

    public final void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    public final void onTextChanged(CharSequence s, int start, int before, int count)
    {
        if(screen.orders != null)
        {
            String text = s.toString();
            // Only the blank test trims, and matching uses the raw text. Example: "north" matches
            // "North Route" and "Northside", but "north " matches only "North Route".
            // filteredOrders must already be non-null, since it is cleared first.
            if(text.trim().length() > 0)
            {
                // filteredOrders is reused as the filtered list, so it is cleared before each pass.
                screen.filteredOrders.clear();
                for(int i = 0; i < screen.orders.size(); i++)
                {
                    Order product = (Order)screen.orders.get(i);
                    if(product.getRouteName().toLowerCase().contains(text.toLowerCase()))
                        screen.filteredOrders.add(product);
                }

                // With no match, filteredOrders is replaced by a new empty list and bound, so the
                // screen shows no rows rather than stale ones.
                if(screen.filteredOrders.size() == 0)
                {
                    screen.filteredOrders = new ArrayList();
                    screen.adapter = new OrdersListAdapter(screen, screen, 2130903093, screen.filteredOrders);
                    screen.setListAdapter(screen.adapter);
                } else
                {
                    screen.adapter = new OrdersListAdapter(screen, screen, 2130903093, screen.filteredOrders);
                    screen.setListAdapter(screen.adapter);
                }
            } else
            if(screen.orders == null)
            {
                screen.orders = new ArrayList();
                screen.adapter = new OrdersListAdapter(screen, screen, 2130903093, screen.orders);
                screen.setListAdapter(screen.adapter);
            } else
            {
                screen.adapter = new OrdersListAdapter(screen, screen, 2130903093, screen.orders);
                screen.setListAdapter(screen.adapter);
            }
        }
    }

    SearchTextWatcher(OrdersListScreen ordersListscreen)
    {
        screen = ordersListscreen;
    }

    final OrdersListScreen screen;
}
