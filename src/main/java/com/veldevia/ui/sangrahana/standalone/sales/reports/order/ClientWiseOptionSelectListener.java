/*
 * Opens another order report screen narrowed to a single client. When a list item is chosen, it
 * copies the activity's filter, narrows the copy to the client it holds, and starts the screen
 * mapped to that item.
 */
package com.veldevia.ui.sangrahana.standalone.sales.reports.order;

import android.content.DialogInterface;
import android.content.Intent;

import com.veldevia.db.items.Tycoon;

final class ClientWiseOptionSelectListener implements DialogInterface.OnClickListener
{
    final ClientWiseOrders orders;
    private final Tycoon session;
    
    ClientWiseOptionSelectListener(ClientWiseOrders orders, Tycoon t)
    {
        this.orders = orders;
        session = t;
    }

    public final void onClick(DialogInterface dialogInterface, int index)
    {
        FilterData newFilter = null;
        
        try
        {
            // The filter is cloned so that the activity's own filterData stays unchanged. If
            // cloning throws, newFilter stays null, and the chosen screen still starts with a null
            // FILTER_DATA extra.
            newFilter = (FilterData)orders.filterData.clone();
            newFilter.clearClients();
            newFilter.addClient(session);
            newFilter.setAllClients(false);
        } catch (Exception exception)
        {
            exception.printStackTrace();
        }
        
        // The item index is looked up in getDisabledSections(): 0 opens OrdersList, 1
        // DateWiseOrders, 2 ClientWiseOrders and 3 StatusWiseOrders. Any other value starts
        // nothing, and an index beyond the array throws.
        switch(orders.filterData.getDisabledSections()[index])
        {
	        case 0:
	            orders.startActivity(new Intent(orders, OrdersList.class).putExtra("FILTER_DATA", newFilter));
	            break;
	        case 1:
	            orders.startActivity(new Intent(orders, DateWiseOrders.class).putExtra("FILTER_DATA", newFilter));
	            break;
	        case 2:
	            orders.startActivity(new Intent(orders, ClientWiseOrders.class).putExtra("FILTER_DATA", newFilter));
	            break;
	        case 3:
	            orders.startActivity(new Intent(orders, StatusWiseOrders.class).putExtra("FILTER_DATA", newFilter));
	            break;
        }
    }
}
