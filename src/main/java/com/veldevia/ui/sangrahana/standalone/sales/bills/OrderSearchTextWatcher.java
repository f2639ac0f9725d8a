/*
 * Filters the order choose list by route name as the user types. Each text change rebuilds
 * screen.filteredOrders and installs a new OrderChooseAdapter, or restores the full orders list
 * when the text is blank.
 */
package com.veldevia.ui.sangrahana.standalone.sales.bills;

import android.text.Editable;
import android.text.TextWatcher;

import com.veldevia.db.items.Order;

import java.util.ArrayList;

final class OrderSearchTextWatcher implements TextWatcher
{
	final OrderChooseScreen screen;
	OrderSearchTextWatcher(OrderChooseScreen screen)
	{
		this.screen = screen;
	}
	public final void onTextChanged(CharSequence s, int start, int before, int count)
	{
		// Nothing happens until the screen has loaded its orders.
		if(screen.orders!=null)
		{
		String searchCriteria = s.toString();
		// Only the blank test trims. Matching uses the raw text lowercased, so "ram" matches
		// "Shree Ram Traders" but " ram" does not match "Ramesh Stores".
		if(searchCriteria.trim().length()>0)
		{
			screen.filteredOrders.clear();
			for (int i=0;i<screen.orders.size();i++)
			{
				Order order = (Order) screen.orders.get(i);
				String name = order.getRouteName().toLowerCase();
				if(name.contains(searchCriteria.toLowerCase()))
				{
					screen.filteredOrders.add(order);
				}				
			}
			
			if(screen.filteredOrders.size()==0)
			{
				// When nothing matches, a fresh empty list backs the adapter, so the list shows no
				// rows.
				screen.filteredOrders = new ArrayList();
				screen.adapter = new OrderChooseAdapter(screen,screen,R.layout.order_list_item,screen.filteredOrders);
				screen.setListAdapter(screen.adapter);
				
			}	
			else
			{
				screen.adapter = new OrderChooseAdapter(screen,screen,R.layout.order_list_item,screen.filteredOrders);
				screen.setListAdapter(screen.adapter);
			}
		}
		else
		{
			if(screen.orders==null)
			{
				screen.orders = new ArrayList();
				screen.adapter = new OrderChooseAdapter(screen,screen,R.layout.order_list_item,screen.orders);
				screen.setListAdapter(screen.adapter);
			}	
			else 
			{
				screen.adapter = new OrderChooseAdapter(screen,screen,R.layout.order_list_item,screen.orders);
				screen.setListAdapter(screen.adapter);
			}
		}
		}
	}
	public final void beforeTextChanged(CharSequence s, int start, int count, int after)
	{
	}
	public final void afterTextChanged(Editable s)
	{
	}
}
